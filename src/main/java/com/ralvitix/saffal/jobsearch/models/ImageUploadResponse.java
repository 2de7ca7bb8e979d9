package com.ralvitix.saffal.jobsearch.models;

/**
 * Result of one image upload: whether it succeeded and, if so, the download URL of the file.
 */
public class ImageUploadResponse {

    private boolean imageUploaded;
    private String downloadUrl;

    public boolean isImageUploaded() {
        return imageUploaded;
    }

    public void setImageUploaded(boolean imageUploaded) {
        this.imageUploaded = imageUploaded;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
