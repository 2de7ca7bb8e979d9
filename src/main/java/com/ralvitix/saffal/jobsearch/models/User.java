/*
 * Maps a users/{uid} document onto Java through the no-argument constructor and its getters and
 * setters. MainActivity.setUserDetails copies each value into JobConstant and turns missing
 * strings into "". The @PropertyName pairs sit on both the getter and the setter, so reading and
 * writing use the same lower-case keys. A key absent from the document leaves its field null.
 */
package com.ralvitix.saffal.jobsearch.models;

import com.google.firebase.firestore.PropertyName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A document of the users collection, users/{uid}. The profile screen stores the keys
 * aboutyourself, workexperience and company; they are read here through getAboutYourself,
 * getWorkExperience and getCompanyname. admin, favoriteProducts and productsInCart are written
 * when the account is created.
 */
public class User {

    private String name;
    private String gender;
    private String nationality;
    private String mobile;
    private String email;
    private String state;
    private String city;
    private String address;
    private String aboutYourself;
    private String education;
    private String workExperience;
    private String companyname;
    private String jobprofile;
    private String salary;
    private String description;
    /**
     * SignInUtil.createNewUser removes the password before it writes users/{uid}, so documents it
     * writes leave this null.
     */
    private String password;
    private String image;
    /**
     * Null when the key is missing; MainActivity copies the list into JobConstant as is, without a
     * null check.
     */
    private ArrayList<String> jobCategoriesInterested;
    /**
     * A Boolean, so a missing key gives null. MainActivity stores Boolean.TRUE.equals(admin),
     * which saves false to the preferences for null, while JobConstant.admin receives the null
     * itself.
     */
    private Boolean admin;
    /**
     * Written as an empty list when the account is created.
     */
    private List<String> favoriteProducts;
    /**
     * Its size becomes the badge count on Responses, and null counts as 0.
     */
    private ArrayList<Map<String, String>> productsInCart;

    /**
     * Firestore's toObject needs this public no-argument constructor.
     */
    public User() {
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The same name on the getter and the setter makes both reads and writes use the key
     * aboutyourself.
     */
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<String> getJobCategoriesInterested() {
        return jobCategoriesInterested;
    }

    public void setJobCategoriesInterested(ArrayList<String> jobCategoriesInterested) {
        this.jobCategoriesInterested = jobCategoriesInterested;
    }

    public Boolean getAdmin() {
        return admin;
    }

    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }

    public List<String> getFavoriteProducts() {
        return favoriteProducts;
    }

    public void setFavoriteProducts(List<String> favoriteProducts) {
        this.favoriteProducts = favoriteProducts;
    }

    public ArrayList<Map<String, String>> getProductsInCart() {
        return productsInCart;
    }

    public void setProductsInCart(ArrayList<Map<String, String>> productsInCart) {
        this.productsInCart = productsInCart;
    }
}
