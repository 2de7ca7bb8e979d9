package com.ralvitix.saffal.jobsearch.models;

/**
 * Placeholder model the products adapter and holder keep a list and an instance of; nothing is
 * read from it.
 */
public class ProductEmployees {

    public ProductEmployees() {
    }
}
