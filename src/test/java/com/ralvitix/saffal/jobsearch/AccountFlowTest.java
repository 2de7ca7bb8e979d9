/*
 * Robolectric tests that drive MainActivity through sign-in, registration, job-category picking
 * and sign-out, asserting the navigation destination, toasts, Firebase state, JobConstant fields
 * and shared preferences. TestStore.reset() runs before each test. The static counter gives each
 * test its own email suffix, so accounts made in one test differ from those made in another within
 * the same run. The helpers share the current activity field: start replaces it, while click,
 * heart and the text helpers act on it. click and heart each idle the main looper afterwards, so
 * assertions see the results of the actions.
 */
package com.ralvitix.saffal.jobsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.MainActivity;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.profilefragment.ProfileFragmentNewRegistration;
import com.ralvitix.saffal.jobsearch.utils.JobConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Sign in, register, pick job categories, sign out; driven through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {

    private static int count;
    private MainActivity activity;

    @Before
    public void setUp() {
        TestStore.reset();
        count++;
    }

    @Test
    public void newJobSeekerRegistersSignsOutAndSignsInAgain() {
        // The controller is kept so this first activity can be torn down before the restart.
        ActivityController<MainActivity> first = start();
        click(R.id.tv_register);
        assertEquals(R.id.registerFragment, destination());
        click(R.id.jobCategory_button);
        // Position 0 is Accountant and position 2 is Manager, which is the set asserted next.
        heart(0);
        heart(2);
        assertEquals(new HashSet<>(Arrays.asList("Accountant", "Manager")), categories());
        click(R.id.nextButton);
        String email = "seeker" + count + "@mail.com";
        // Matching password and confirmation, so registration goes through to the job list.
        register(email, "secret123", "secret123");

        assertEquals(R.id.productFragment, destination());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.conLayout).getVisibility());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DocumentSnapshot user = FirebaseFirestore.getInstance().collection("users").document(uid).get().getResult();
        assertEquals(email, user.get("email"));
        assertEquals(false, user.get("admin"));
        // Compared as sets, so the stored order of the categories does not matter.
        assertEquals(categories(), new HashSet<>((List<?>) user.get("jobCategoriesInterested")));
        assertEquals(uid, JobConstant.userId);
        assertEquals(email, JobConstant.email);

        // Sign out through the profile screen, which restarts MainActivity.
        click(R.id.profileFragmentNewRegistration);
        // Robolectric records started activities instead of launching them, so the profile
        // activity is built from the recorded intent.
        Intent profileIntent = shadowOf(activity).getNextStartedActivity();
        ProfileFragmentNewRegistration profile = Robolectric.buildActivity(ProfileFragmentNewRegistration.class, profileIntent).setup().get();
        idle();
        profile.findViewById(R.id.btn_signout).performClick();
        assertTrue(profile.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent restart = shadowOf(profile).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The old activity is destroyed before the relaunch, so only one MainActivity is live.
        first.pause().stop().destroy();
        activity = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        idle();
        assertEquals(R.id.loginFragment, destination());
        assertEquals("", JobConstant.userId);

        // A wrong password leaves the app on the login screen and shows the toast.
        signIn(email, "wrong-password");
        assertEquals("The password is wrong.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.loginFragment, destination());

        signIn(email, "secret123");
        assertEquals(R.id.productFragment, destination());
        assertEquals(uid, JobConstant.userId);
        assertEquals(email, JobConstant.email);
        assertEquals(Boolean.FALSE, JobConstant.admin);
        // A freshly registered job seeker has no applications yet.
        assertTrue(JobConstant.productsInCart.isEmpty());
    }

    @Test
    public void pickedCategoriesAreKeptAndSearchFiltersThem() {
        start();
        click(R.id.tv_register);
        click(R.id.jobCategory_button);
        RecyclerView list = activity.findViewById(R.id.job_category_list);
        // The category list has five rows.
        assertEquals(5, list.getAdapter().getItemCount());
        heart(0);
        assertEquals("Job added to favorites", ShadowToast.getTextOfLatestToast());
        // Position 4 is clicked twice, which toggles it back off, so only positions 0 and 3
        // remain: Accountant and Plumber.
        heart(3);
        heart(4);
        heart(4);
        assertEquals("Job removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(new HashSet<>(Arrays.asList("Accountant", "Plumber")), categories());

        ((SearchView) activity.findViewById(R.id.product_search_view)).setQuery("PLU", false);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        click(R.id.nextButton);
        assertEquals(R.id.registerFragment, destination());
    }

    @Test
    public void registerRefusesDifferingConfirmationAndTakenEmail() {
        start();
        click(R.id.tv_register);
        String email = "taken" + count + "@mail.com";
        // The confirmation differs in its last character, so the error is shown and no account is
        // created.
        register(email, "secret123", "secret124");
        assertEquals("Passwords do not match", ((TextInputLayout) activity.findViewById(R.id.til_confirm_password)).getError());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(R.id.registerFragment, destination());

        // Creates the account directly, then signs out so the register screen starts with no user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "other123");
        FirebaseAuth.getInstance().signOut();
        register(email, "secret123", "secret123");
        assertEquals("The email address is already in use by another account.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.registerFragment, destination());
        // The progress indicator is hidden again after the failure.
        assertEquals(View.GONE, activity.findViewById(R.id.register_progress).getVisibility());
    }

    @Test
    public void shopRegistersAndSignsInAsAdmin() {
        start();
        click(R.id.tv_register);
        // Choosing the shop option makes the new user an admin.
        activity.findViewById(R.id.radio_button_shop).performClick();
        register("shop" + count + "@mail.com", "secret123", "secret123");
        assertEquals(R.id.productFragment, destination());
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(true, FirebaseFirestore.getInstance().collection("users").document(uid).get().getResult().get("admin"));
        assertEquals(Boolean.TRUE, JobConstant.admin);
        assertTrue(activity.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).getBoolean("admin", false));

        // Signing in on a fresh install: the job list opens with the shop's add button.
        FirebaseAuth.getInstance().signOut();
        // commit() writes synchronously, so the next start reads empty preferences.
        activity.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).edit().clear().commit();
        start();
        signIn("shop" + count + "@mail.com", "secret123");
        assertEquals(R.id.productFragment, destination());
        // The preferences were cleared, so the admin flag that shows this button has to come back
        // from the sign-in.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_newjob_product).getVisibility());
    }

    @Test
    public void signInNeedsBothFieldsAndAKnownEmail() {
        start();
        // The email is checked before the password, so the password toast only appears once an
        // email is given.
        signIn("", "");
        assertEquals("Email Cannot be Blank", ShadowToast.getTextOfLatestToast());
        signIn("nobody" + count + "@mail.com", "");
        assertEquals("Password Cannot be Blank", ShadowToast.getTextOfLatestToast());
        signIn("nobody" + count + "@mail.com", "secret123");
        assertEquals("There is no user with this email address.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.loginFragment, destination());
        // The progress indicator is not left showing after a failed sign-in.
        assertFalse(activity.findViewById(R.id.login_progress).getVisibility() == View.VISIBLE);
    }

    private ActivityController<MainActivity> start() {
        // setup() takes the activity through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return controller;
    }

    /**
     * Expects the register screen to be showing, since it looks up that screen's fields.
     */
    private void register(String email, String password, String confirmation) {
        text(R.id.et_email, email);
        text(R.id.et_user_password, password);
        text(R.id.et_confirm_password, confirmation);
        click(R.id.register_button);
    }

    private void signIn(String email, String password) {
        text(R.id.et_login_email, email);
        text(R.id.et_login_password, password);
        click(R.id.btn_sign_in);
    }

    /**
     * Clicks the favourite icon on one category row, then idles.
     */
    private void heart(int position) {
        RecyclerView list = activity.findViewById(R.id.job_category_list);
        // Measures and lays out the list at a fixed size, so holders exist for the rows being
        // clicked. Without a layout pass, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_favorite).performClick();
        idle();
    }

    private Set<String> categories() {
        // Returns null when no categories have been saved.
        return activity.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).getStringSet("MY_JOB_CATEGORIES", null);
    }

    private int destination() {
        // Returns the id of the destination currently shown in the nav host.
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    private void text(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Idling is repeated so that work posted while earlier work runs also gets a chance to run.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
    }
}
