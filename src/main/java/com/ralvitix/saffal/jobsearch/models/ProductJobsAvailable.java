/*
 * Maps one Firestore document, either a job post from products or a job seeker from users, and
 * carries it between screens as a Parcelable. Firestore fills it through the no-argument
 * constructor and the setters. The @PropertyName pairs name stored keys that differ from the Java
 * names, and @Exclude on getters keeps screen-only values out of what is written. The ten-argument
 * constructor builds a new post and takes the poster's id from its jobDetails map. writeToParcel
 * and the Parcel constructor move every field in one fixed order, so the two have to change
 * together.
 */
package com.ralvitix.saffal.jobsearch.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.PropertyName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A job post, a document of the products collection. For a shop the same class also holds a job
 * seeker, read from the users collection, so it carries the profile fields too; each kind leaves
 * the other's fields empty.
 *
 * Stored keys of a job post: shopName, productCategory, jobSalary, jobDescription, images,
 * contanctNumber, address, jobDetails ({JobName, JobId, JobUserId, JobDate}), jobDate, jobId and
 * JobUserId, the id of the shop that posted it. The profile keys aboutyourself, workexperience
 * and company are read through getAboutYourself, getWorkExperience and getCompanyname.
 * favorite and inCart are kept on the screen only.
 */
public class ProductJobsAvailable implements Parcelable {

    // job post
    private String shopName;
    private String productCategory;
    private int jobSalary;
    private String jobDescription;
    private List<String> images;
    private List<String> contanctNumber;
    private String address;
    /**
     * Must be non-null when the ten-argument constructor is used, because that constructor reads
     * JobUserId out of it.
     */
    private HashMap<String, Object> jobDetails;
    private String jobDate;
    private int jobId;
    private String jobUserId;

    // job seeker (users document); nationality and jobCategoriesInterested start empty because
    // the chips filter on them with contains()
    private String name;
    private String gender;
    private String nationality = "";
    private String mobile;
    private String email;
    private String state;
    private String city;
    private String aboutYourself;
    private String education;
    private String workExperience;
    private String companyname;
    private String jobprofile;
    private String salary;
    private String description;
    private String image;
    private ArrayList<String> jobCategoriesInterested = new ArrayList<>();
    /**
     * Null when the document has no such key; the parcel code writes a presence byte for it rather
     * than the list alone.
     */
    private List<Map<String, String>> productsInCart;

    /**
     * Screen-only flags that are never stored but are parcelled, so a screen that receives the
     * object sees the same state as the one that sent it.
     */
    private boolean favorite;
    private boolean inCart;

    /**
     * Firestore's toObject needs this public no-argument constructor; every field then comes from
     * a setter or keeps its initial value.
     */
    public ProductJobsAvailable() {
    }

    /**
     * A new job post. jobId is the poster's job number; the poster's id is taken from
     * jobDetails' JobUserId.
     */
    public ProductJobsAvailable(String shopName, String productCategory, int jobSalary, String jobDescription, List<String> images, List<String> contanctNumber, String address, HashMap<String, Object> jobDetails, String jobDate, int jobId) {
        this.shopName = shopName;
        this.productCategory = productCategory;
        this.jobSalary = jobSalary;
        this.jobDescription = jobDescription;
        this.images = images;
        this.contanctNumber = contanctNumber;
        this.address = address;
        this.jobDetails = jobDetails;
        this.jobDate = jobDate;
        this.jobId = jobId;
        // A missing JobUserId leaves jobUserId null. A value that is not a String throws
        // ClassCastException here, and a null jobDetails throws NullPointerException.
        this.jobUserId = (String) jobDetails.get("JobUserId");
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A field added to one side
     * but not at the same position on the other shifts every later value into the wrong field.
     */
    protected ProductJobsAvailable(Parcel in) {
        shopName = in.readString();
        productCategory = in.readString();
        jobSalary = in.readInt();
        jobDescription = in.readString();
        images = in.createStringArrayList();
        contanctNumber = in.createStringArrayList();
        address = in.readString();
        // Uses this class's loader so the map's values can be rebuilt; the result is a raw HashMap
        // holding whatever writeMap put in.
        jobDetails = in.readHashMap(ProductJobsAvailable.class.getClassLoader());
        jobDate = in.readString();
        jobId = in.readInt();
        jobUserId = in.readString();
        name = in.readString();
        gender = in.readString();
        nationality = in.readString();
        mobile = in.readString();
        email = in.readString();
        state = in.readString();
        city = in.readString();
        aboutYourself = in.readString();
        education = in.readString();
        workExperience = in.readString();
        companyname = in.readString();
        jobprofile = in.readString();
        salary = in.readString();
        description = in.readString();
        image = in.readString();
        // A list written as null comes back null, so jobCategoriesInterested can be null after
        // unparcelling even though the field starts as an empty list.
        jobCategoriesInterested = in.createStringArrayList();
        // A 0 byte means the list was null at write time, and it stays null; 1 means readList
        // follows and fills a new list.
        if (in.readByte() != 0) {
            productsInCart = new ArrayList<>();
            in.readList(productsInCart, ProductJobsAvailable.class.getClassLoader());
        }
        // Each flag travels as one byte, and any non-zero value reads as true.
        favorite = in.readByte() != 0;
        inCart = in.readByte() != 0;
    }

    /**
     * Its order is the contract with the Parcel constructor: the strings and ints with the lists
     * and the map among them, then the presence byte and list for productsInCart, then the two
     * flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopName);
        dest.writeString(productCategory);
        dest.writeInt(jobSalary);
        dest.writeString(jobDescription);
        dest.writeStringList(images);
        dest.writeStringList(contanctNumber);
        dest.writeString(address);
        // The map's values must be types Parcel can write; the jobDetails map documented below
        // holds only strings.
        dest.writeMap(jobDetails);
        dest.writeString(jobDate);
        dest.writeInt(jobId);
        dest.writeString(jobUserId);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(nationality);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(state);
        dest.writeString(city);
        dest.writeString(aboutYourself);
        dest.writeString(education);
        dest.writeString(workExperience);
        dest.writeString(companyname);
        dest.writeString(jobprofile);
        dest.writeString(salary);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeStringList(jobCategoriesInterested);
        // Writes 1 followed by the list, or 0 alone, so the reader knows whether a list is there.
        dest.writeByte((byte) (productsInCart != null ? 1 : 0));
        if (productsInCart != null) {
            dest.writeList(productsInCart);
        }
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeByte((byte) (inCart ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel; newArray
     * supplies typed arrays for parcelled arrays.
     */
    public static final Creator<ProductJobsAvailable> CREATOR = new Creator<ProductJobsAvailable>() {
        @Override
        public ProductJobsAvailable createFromParcel(Parcel in) {
            return new ProductJobsAvailable(in);
        }

        @Override
        public ProductJobsAvailable[] newArray(int size) {
            return new ProductJobsAvailable[size];
        }
    };

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public int getJobSalary() {
        return jobSalary;
    }

    public void setJobSalary(int jobSalary) {
        this.jobSalary = jobSalary;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * The contact numbers as the list prints them, e.g. "[9876543210]", which the details screen
     * cuts to the ten digits after the bracket. A job without any number gives the literal "",
     * the very string the details screen compares with != "" before it dials.
     */
    @Exclude
    public String getContanctNumber() {
        // Returns the whole list's text as soon as any entry is non-empty. So ["", "9876543210"]
        // gives "[, 9876543210]" rather than the number alone, while null, [] and [""] all give
        // "".
        if (contanctNumber != null) {
            for (String number : contanctNumber) {
                if (number != null && !number.isEmpty()) {
                    return contanctNumber.toString();
                }
            }
        }
        return "";
    }

    /**
     * The contact numbers as stored, under the key contanctNumber.
     */
    @PropertyName("contanctNumber")
    public List<String> getContanctNumberList() {
        // The list itself, possibly null, not a copy; changes made through it change this object.
        return contanctNumber;
    }

    @PropertyName("contanctNumber")
    public void setContanctNumberList(List<String> contanctNumber) {
        this.contanctNumber = contanctNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * {JobName, JobId, JobUserId, JobDate}, all strings: the same map that Repository.updateCart
     * adds to the user's productsInCart when the job is applied for.
     */
    public HashMap<String, Object> getJobDetails() {
        return jobDetails;
    }

    public void setJobDetails(HashMap<String, Object> jobDetails) {
        this.jobDetails = jobDetails;
    }

    public String getJobDate() {
        return jobDate;
    }

    public void setJobDate(String jobDate) {
        this.jobDate = jobDate;
    }

    public int getJobId() {
        return jobId;
    }

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    /**
     * Stored under JobUserId, the key the job entry screen counts a shop's jobs by.
     */
    @PropertyName("JobUserId")
    public String getJobUserId() {
        // Null for a document that has no JobUserId key.
        return jobUserId;
    }

    @PropertyName("JobUserId")
    public void setJobUserId(String jobUserId) {
        this.jobUserId = jobUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @PropertyName("aboutyourself")
    public String getAboutYourself() {
        return aboutYourself;
    }

    @PropertyName("aboutyourself")
    public void setAboutYourself(String aboutYourself) {
        this.aboutYourself = aboutYourself;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    @PropertyName("workexperience")
    public String getWorkExperience() {
        return workExperience;
    }

    @PropertyName("workexperience")
    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    @PropertyName("company")
    public String getCompanyname() {
        return companyname;
    }

    @PropertyName("company")
    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getJobprofile() {
        return jobprofile;
    }

    public void setJobprofile(String jobprofile) {
        this.jobprofile = jobprofile;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The live list, not a copy. It starts empty for an object made by the no-argument constructor
     * unless a setter replaces it.
     */
    public ArrayList<String> getJobCategoriesInterested() {
        return jobCategoriesInterested;
    }

    public void setJobCategoriesInterested(ArrayList<String> jobCategoriesInterested) {
        this.jobCategoriesInterested = jobCategoriesInterested;
    }

    /**
     * Null unless the document or a caller supplied it.
     */
    public List<Map<String, String>> getProductsInCart() {
        return productsInCart;
    }

    public void setProductsInCart(List<Map<String, String>> productsInCart) {
        this.productsInCart = productsInCart;
    }

    /**
     * Excluded from writes so the flag never reaches the document, while the setter still lets a
     * screen set it.
     */
    @Exclude
    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Exclude
    public boolean isInCart() {
        return inCart;
    }

    public void setInCart(boolean inCart) {
        this.inCart = inCart;
    }
}
