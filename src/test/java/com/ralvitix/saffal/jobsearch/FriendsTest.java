/*
 * Drives the Friends tab of MainActivity against the test store for a job seeker, a shop and a
 * user who has no profile document. Each test resets the store, seeds accounts and seekers through
 * the JobListTest helpers, opens the tab and then reads the card names after each chip, search or
 * heart tap. Favourite tests check the toast, the heart drawable and the stored favoriteProducts
 * list together, so a change to any of the three shows up here.
 */
package com.ralvitix.saffal.jobsearch;

import static com.ralvitix.saffal.jobsearch.JobListTest.card;
import static com.ralvitix.saffal.jobsearch.JobListTest.heart;
import static com.ralvitix.saffal.jobsearch.JobListTest.idle;
import static com.ralvitix.saffal.jobsearch.JobListTest.launch;
import static com.ralvitix.saffal.jobsearch.JobListTest.names;
import static com.ralvitix.saffal.jobsearch.JobListTest.refusedFavouriteLeavesTheListUsable;
import static com.ralvitix.saffal.jobsearch.JobListTest.search;
import static com.ralvitix.saffal.jobsearch.JobListTest.seedJobSeekers;
import static com.ralvitix.saffal.jobsearch.JobListTest.signUp;
import static com.ralvitix.saffal.jobsearch.JobListTest.start;
import static com.ralvitix.saffal.jobsearch.JobListTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;

import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The Friends tab: the users list, its chips, search and favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /**
     * Every category chip of the Friends tab, including All and the interested chip; the tests
     * press each one once.
     */
    private static final int[] CATEGORY_CHIPS = {R.id.tv_accountant, R.id.tv_helper, R.id.tv_manager,
            R.id.tv_plumber, R.id.tv_salesman, R.id.tv_all, R.id.tv_interested};

    @Before
    public void setUp() {
        // The store is shared static state, so it is emptied before each test to keep one test's
        // users and jobs out of the next.
        TestStore.reset();
    }

    /**
     * Uses the job-list launch and then taps the Friends tab; the idle lets the tab's user query
     * answer before the list is read.
     */
    private MainActivity openFriends() {
        MainActivity activity = launch();
        activity.findViewById(R.id.friendsFragment).performClick();
        idle();
        return activity;
    }

    @Test
    public void jobSeekerSeesUsersFilteredByChipsAndSearch() throws Exception {
        Map<String, Object> me = new HashMap<>();
        me.put("jobCategoriesInterested", Collections.singletonList("Helper"));
        // The signed-up job seeker, named Tester, is interested in Helper, which is why it is
        // listed first and also passes the Helper chip below.
        signUp(false, me);
        seedJobSeekers();
        MainActivity activity = openFriends();
        RecyclerView list = activity.findViewById(R.id.product_list);
        assertEquals(Arrays.asList("Tester", "Asha", "Bikash", "Chetan"), names(list));

        // Presses each chip in turn so that every filter branch runs and the resulting cards are
        // laid out; the lists themselves are not asserted.
        for (int chip : CATEGORY_CHIPS) {
            activity.findViewById(chip).performClick();
            names(list);
        }
        activity.findViewById(R.id.tv_helper).performClick();
        // Only Tester and the first seeded seeker have Helper among their interests.
        assertEquals(Arrays.asList("Tester", "Asha"), names(list));
        activity.findViewById(R.id.tv_all).performClick();
        // After All resets the category, a lower-case partial query still matches one seeker.
        search(activity, list, "bik");
        assertEquals(Arrays.asList("Bikash"), names(list));
    }

    @Test
    public void shopFiltersUsersByCategoryAndNationality() {
        signUp(true, null);
        seedJobSeekers();
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.friendsFragment).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.product_list);
        // A shop sees four users in this tab, one more than the three seeded seekers.
        assertEquals(4, names(list).size());

        for (int chip : CATEGORY_CHIPS) {
            activity.findViewById(chip).performClick();
            names(list);
        }
        activity.findViewById(R.id.tv_manager).performClick();
        assertEquals(Arrays.asList("Chetan"), names(list));
        // The nationality chips act on top of the Manager category chosen just before, yet the
        // Nepali chip gives the Nepali seeker, so choosing a nationality replaces that category
        // filter.
        activity.findViewById(R.id.tv_nepali_national).performClick();
        assertEquals(Arrays.asList("Bikash"), names(list));
        activity.findViewById(R.id.tv_indian_national).performClick();
        assertEquals(Arrays.asList("Asha", "Chetan"), names(list));

        // Recreated (say, on rotation), the screen is still a shop's.
        activity = controller.recreate().get();
        idle();
        list = activity.findViewById(R.id.product_list);
        activity.findViewById(R.id.tv_nepali_national).performClick();
        assertEquals(Arrays.asList("Bikash"), names(list));
    }

    @Test
    public void storedFavouriteShowsAndHeartsAddAndRemoveThem() {
        String uid = signUp(false, Collections.singletonMap("favoriteProducts", Arrays.asList("Bikash")));
        seedJobSeekers();
        MainActivity activity = openFriends();
        RecyclerView list = activity.findViewById(R.id.product_list);
        // Position 2 is the seeker already stored as a favourite at sign-up, so its heart is
        // filled from the start.
        assertEquals(R.drawable.icon_favorite_filled, heart(card(list, 2)));

        card(list, 1).findViewById(R.id.iv_favorite).performClick();
        idle();
        assertEquals("Job added to favorites", ShadowToast.getTextOfLatestToast());
        // The new favourite is appended after the stored one, so the stored list order is the
        // order of tapping.
        assertEquals(Arrays.asList("Bikash", "Asha"), user(uid).get("favoriteProducts"));

        activity.findViewById(R.id.tv_favorites).performClick();
        // The favourites view follows that stored order rather than the order of the full list,
        // where position 1 comes before position 2.
        assertEquals(Arrays.asList("Bikash", "Asha"), names(list));
        card(list, 1).findViewById(R.id.iv_favorite).performClick();
        idle();
        assertEquals("Job removed from favorites", ShadowToast.getTextOfLatestToast());
        // The removed card stays in the favourites view with an empty heart until back is pressed.
        assertEquals(R.drawable.icon_favorite_border, heart(card(list, 1)));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back leaves the favourites view and brings back all four users.
        assertEquals(4, names(list).size());

        card(list, 2).findViewById(R.id.iv_favorite).performClick();
        idle();
        assertEquals("Job removed from favorites", ShadowToast.getTextOfLatestToast());
        // Removing the last favourite leaves an empty list in the document, not a missing field.
        assertEquals(Collections.emptyList(), user(uid).get("favoriteProducts"));

        refusedFavouriteLeavesTheListUsable(list);
    }

    @Test
    public void leavingFavoritesForJobsLeavesBackToTheJobList() {
        signUp(false, null);
        seedJobSeekers();
        MainActivity activity = openFriends();
        activity.findViewById(R.id.tv_favorites).performClick();
        // Switching to the jobs tab while the favourites view is shown must not keep that view on
        // the back stack: one back press then finishes the activity.
        activity.findViewById(R.id.productFragment).performClick();
        idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userWithoutAProfileStillSeesJobsAndUsers() {
        // Only the auth account exists and no users document is written, so the tab must cope with
        // a missing profile and lists just the three seeded seekers.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("noprofile@test.example", "password1");
        seedJobSeekers();
        MainActivity activity = openFriends();
        assertEquals(Arrays.asList("Asha", "Bikash", "Chetan"), names(activity.findViewById(R.id.product_list)));
    }
}
