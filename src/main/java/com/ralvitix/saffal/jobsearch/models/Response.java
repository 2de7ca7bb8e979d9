package com.ralvitix.saffal.jobsearch.models;

/**
 * Outcome of a repository request, handed to the screens inside an Event. responseCode is 1 for
 * success and 0 for failure; responseFor names the request (1 for a favourite update).
 */
public class Response {

    private int responseCode;
    private int responseFor;
    private String responseMessage;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseFor() {
        return responseFor;
    }

    public void setResponseFor(int responseFor) {
        this.responseFor = responseFor;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
