package com.ralvitix.saffal.jobsearch;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ralvitix.saffal.jobsearch.data.Repository;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.SignInUtil;
import com.ralvitix.saffal.jobsearch.utils.JobConstant;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * Test helper: puts the process-wide state (stand-in store, sign-in, repository, JobConstant)
 * back to a fresh start, as a new launch of the app would find it.
 */
public final class TestStore {

    private TestStore() {
    }

    public static void reset() {
        FirebaseAuth.getInstance().signOut();
        FirebaseFirestore.getInstance().clearPersistence();
        Repository.clearRepository(null);
        // Like the reminder flag, the new-user flag lives for the process only.
        SignInUtil.getSignInUtil().setIfIsANewUser(false);
        JobConstant.userId = null;
        JobConstant.name = null;
        JobConstant.image = null;
        JobConstant.admin = null;
        JobConstant.productsInCart = null;
        JobConstant.favoriteProducts = null;
        JobConstant.jobCategoriesInterested = null;
        // Robolectric does not create the providers of the manifest; Picasso.get() needs its own.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ralvitix.jobsearch.com.squareup.picasso");
    }
}
