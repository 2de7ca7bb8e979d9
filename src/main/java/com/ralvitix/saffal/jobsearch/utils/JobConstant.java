/*
 * Keeps the current user's profile and app-wide lists in public static fields that any code can
 * read or overwrite; nothing here saves them or guards access from several threads. Every field
 * except interestedUser and the two report addresses starts null, so readers must check before
 * use.
 */
package com.ralvitix.saffal.jobsearch.utils;

import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JobConstant {
    public static String userId;
   // current User information

    public static String name;
    public static String image;
    public static String companyname;

    public static String password;
    public static String mobile;
    public static String email;
    public static String address;
    public static String nationality;
    public static String city;
    public static String state;
    public static String salary;
    public static String workExperience;
    public static String education;
    public static String jobprofile;
    public static String gender;
    public static String description;
    public static String aboutYourself;


    /**
     * A boxed Boolean that stays null until assigned; testing it in an if before then throws
     * NullPointerException on unboxing.
     */
    public static Boolean admin;

    public static List<String> favoriteProducts;
    public static List<String> jobCategoriesInterested;


    public static ArrayList<String> jobCategoriesList;
    /**
     * Returns the same list reference stored by setFriendsContacts, not a copy, so changes made
     * through either path are shared.
     */
    public static  ArrayList<String> getFriendsContacts() {
        return friendsContacts;
    }

    public static void setFriendsContacts(ArrayList<String> selectedFriends) {
        friendsContacts = selectedFriends;
    }

    public static ArrayList<String> friendsContacts;
   public static List<ProductJobsAvailable> jobsCreatedByMe ;
    public static ArrayList<Map<String, String>> productsInCart ;
    public static ArrayList<Map<String,String>> interestedUser = new ArrayList<>();
    public static String SENDERROR_REPORT_TO = "reports@company.example";
    public static String SENDERROR_REPORT_CC = "support@company.example";
}
