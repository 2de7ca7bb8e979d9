/*
 * Tests the main job list and holds the shared helpers that the Friends and details tests import.
 * A seeker sees seeded job cards filtered by category chips, search and favourites, and a shop
 * sees seeded job seekers filtered by nationality and category. The helpers seed accounts, jobs
 * and seekers into the test store, start MainActivity, pump the main looper and read cards back by
 * laying out the RecyclerView. Work finishing on other threads or in store callbacks is waited for
 * by polling with short sleeps and idle().
 */
package com.ralvitix.saffal.jobsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The job list: a job seeker's cards, chips, search and favourites; a shop's job seekers.
 * Its static helpers are shared with JobDetailsTest and FriendsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class JobListTest {

    /** A 4x4 red PNG, uploaded as the jobs' picture. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGM4o6QERwzEcQDE4xEBYJBBnwAAAABJRU5ErkJggg==";

    /**
     * Each test starts from an empty store, so seeded data never carries over.
     */
    @Before
    public void setUp() {
        TestStore.reset();
    }

    @Test
    public void cardsCategoryChipsAndSearchFilterTheJobs() throws Exception {
        seedJobs(signUp(false, null));
        MainActivity activity = launch();
        RecyclerView list = activity.findViewById(R.id.product_list);
        assertEquals(Arrays.asList("Alpha Traders", "Beta Pipes", "Gamma Books"), names(list));
        // A card shows the shop name, the category and the salary with a rupee sign: 500 becomes
        // "₹500".
        assertEquals(Arrays.asList("Alpha Traders", "Accountant", "\u20b9500"), texts(card(list, 0)));

        chip(activity, R.id.product_categories_container, "Plumber").performClick();
        assertEquals(Arrays.asList("Beta Pipes"), names(list));
        chip(activity, R.id.product_categories_container, "Accountant").performClick();
        // Two of the three seeded jobs are Accountant jobs, and they keep their list order.
        assertEquals(Arrays.asList("Alpha Traders", "Gamma Books"), names(list));
        chip(activity, R.id.product_categories_container, "All").performClick();
        assertEquals(3, names(list).size());

        search(activity, list, "Gamma");
        assertEquals(Arrays.asList("Gamma Books"), names(list));
        // An empty query brings back all three jobs.
        search(activity, list, "");
        assertEquals(3, names(list).size());
    }

    @Test
    public void heartStoresFavouriteAndFavoritesChipListsItUntilBack() throws Exception {
        String uid = signUp(false, null);
        seedJobs(uid);
        MainActivity activity = launch();
        RecyclerView list = activity.findViewById(R.id.product_list);

        card(list, 1).findViewById(R.id.iv_favorite).performClick();
        idle();
        assertEquals("Job added to favorites", ShadowToast.getTextOfLatestToast());
        // Favourites are stored by shop name: tapping position 1 stores the second seeded shop's
        // name.
        assertEquals(Arrays.asList("Beta Pipes"), user(uid).get("favoriteProducts"));

        chip(activity, R.id.product_categories_container, "Favorites").performClick();
        assertEquals(Arrays.asList("Beta Pipes"), names(list));
        card(list, 0).findViewById(R.id.iv_favorite).performClick();
        idle();
        assertEquals("Job removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), user(uid).get("favoriteProducts"));
        // The unfavourited card stays in the favourites view with an empty heart until back is
        // pressed.
        assertEquals(R.drawable.icon_favorite_border, heart(card(list, 0)));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(3, names(list).size());

        // The list changes (a chip) before the store answers: the answer finds the card gone.
        card(list, 2).findViewById(R.id.iv_favorite).performClick();
        // The All chip rebinds the list before the store answers the heart tap; the answer must
        // still reach the card now at position 2 and fill its heart.
        chip(activity, R.id.product_categories_container, "All").performClick();
        idle();
        assertEquals("Job added to favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_favorite_filled, heart(card(list, 2)));

        refusedFavouriteLeavesTheListUsable(list);
    }

    @Test
    public void shopSeesJobSeekersFilteredByNationality() {
        signUp(true, null);
        seedJobSeekers();
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.product_list);
        assertEquals(Arrays.asList("Asha", "Bikash", "Chetan"), names(list));
        // A seeker card lists the interested categories each followed by a newline, and the salary
        // string with a rupee sign.
        assertEquals(Arrays.asList("Asha", "Accountant\nHelper\n", "\u20b912000"), texts(card(list, 0)));

        activity.findViewById(R.id.tv_indian_national).performClick();
        assertEquals(Arrays.asList("Asha", "Chetan"), names(list));
        activity.findViewById(R.id.tv_nepali_national).performClick();
        assertEquals(Arrays.asList("Bikash"), names(list));
        activity.findViewById(R.id.tv_all_national).performClick();
        assertEquals(3, names(list).size());
        chip(activity, R.id.product_categories_container, "Manager").performClick();
        assertEquals(Arrays.asList("Chetan"), names(list));
        chip(activity, R.id.product_categories_container, "All").performClick();
        // With category back at All, the Indian chip again lists both Indian seekers, so both
        // filters are applied together.
        activity.findViewById(R.id.tv_indian_national).performClick();
        assertEquals(Arrays.asList("Asha", "Chetan"), names(list));

        // Recreated (say, on rotation), the screen is still a shop's.
        activity = controller.recreate().get();
        idle();
        list = activity.findViewById(R.id.product_list);
        // After recreation the category chips still filter seekers, so the shop mode survives the
        // new activity.
        chip(activity, R.id.product_categories_container, "Salesman").performClick();
        assertEquals(Arrays.asList("Chetan"), names(list));
    }

    // ---- shared helpers ----

    static void idle() {
        // Five passes run callbacks that were posted by other callbacks, such as a store answer
        // that then updates the list.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** The store refuses (its data is gone) the favourite of the first card; the list is usable. */
    static void refusedFavouriteLeavesTheListUsable(RecyclerView list) {
        // Clearing persistence empties the test store, so the favourite write on the next tap has
        // no user document and is refused.
        FirebaseFirestore.getInstance().clearPersistence();
        card(list, 0).findViewById(R.id.iv_favorite).performClick();
        idle();
        assertEquals("Failed to add to favorites", ShadowToast.getTextOfLatestToast());
        // After the refusal the list must still be enabled.
        assertTrue(list.isEnabled());
    }

    /** Creates an account (a fresh email) and its users document; returns the uid. */
    static String signUp(boolean admin, Map<String, Object> fields) {
        // A random address makes every call create a new account, so a test can sign up more than
        // once.
        Task<AuthResult> task = FirebaseAuth.getInstance()
                .createUserWithEmailAndPassword(UUID.randomUUID() + "@test.example", "password1");
        // The auth task finishes on the main looper, so it must be idled before its result is
        // read.
        idle();
        String uid = task.getResult().getUser().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("name", "Tester");
        user.put("admin", admin);
        user.put("favoriteProducts", new ArrayList<String>());
        user.put("productsInCart", new ArrayList<Map<String, String>>());
        // Caller fields are added after the defaults, so a caller's favoriteProducts or
        // productsInCart replaces the empty list.
        if (fields != null) {
            user.putAll(fields);
        }
        FirebaseFirestore.getInstance().collection("users").document(uid).set(user);
        return uid;
    }

    /** Uploads a picture through the Storage stand-in and returns its download URL. */
    static String uploadImage(String name) throws Exception {
        File file = File.createTempFile("job", ".png");
        // The encoded picture is decoded into a temporary file so putFile has a real file to
        // upload.
        Files.write(file.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        StorageReference ref = FirebaseStorage.getInstance().getReference("products_images").child(name);
        // The download URL is requested only after the upload task completes, by chaining it to
        // that task.
        Task<Uri> url = ref.putFile(Uri.fromFile(file)).continueWithTask(t -> ref.getDownloadUrl());
        // Polls at most a hundred times at fifty milliseconds, about five seconds; getResult on a
        // task that is still incomplete throws.
        for (int i = 0; i < 100 && !url.isComplete(); i++) {
            Thread.sleep(50);
            idle();
        }
        return url.getResult().toString();
    }

    /** Stores a job as Repository.createProduct does, under its image's token. */
    static void seedJob(String poster, String shop, String category, int salary, int jobId, List<String> numbers) throws Exception {
        String image = uploadImage(shop);
        HashMap<String, Object> details = new HashMap<>();
        details.put("JobName", category);
        // The job id is stored as a string in the details map but as an int on the job itself.
        details.put("JobId", jobId + "");
        details.put("JobUserId", poster);
        details.put("JobDate", "01022024");
        ProductJobsAvailable job = new ProductJobsAvailable(shop, category, salary, shop + " needs help",
                Arrays.asList(image), numbers, "Main Road 1", details, "01022024", jobId);
        FirebaseFirestore.getInstance().collection("products")
                .document(image.substring(image.indexOf("&token") + 7)).set(job);
    }

    /** Three jobs in two categories: Accountant (2) and Plumber (1). */
    static void seedJobs(String poster) throws Exception {
        seedJob(poster, "Alpha Traders", "Accountant", 500, 1, Arrays.asList("9876543210"));
        seedJob(poster, "Beta Pipes", "Plumber", 700, 2, Arrays.asList("9123456780"));
        // The third job has no numbers, which the call test uses for its missing-number case.
        seedJob(poster, "Gamma Books", "Accountant", 900, 3, new ArrayList<>());
    }

    /**
     * For tests that do not need to recreate the activity.
     */
    static MainActivity launch() {
        return start().get();
    }

    /** Starts MainActivity and lets its first loads answer; the controller can recreate it. */
    static ActivityController<MainActivity> start() {
        // setup() takes the activity through create, start and resume, and the idle lets its first
        // store queries answer before the list is read.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Three job seekers: two Indian, one Nepali. */
    static void seedJobSeekers() {
        seedUser("Asha", "indian", "12000", "9876500001", "Accountant", "Helper");
        // This seeker's mobile has only five digits.
        seedUser("Bikash", "nepali", "9000", "98765", "Plumber");
        seedUser("Chetan", "indian", "15000", "9876500003", "Manager", "Salesman");
    }

    /**
     * Each seeker is stored under "seeker-" plus the name, so tests can update the document by
     * name; admin is false, so it counts as a job seeker.
     */
    static void seedUser(String name, String nationality, String salary, String mobile, String... categories) {
        Map<String, Object> user = new HashMap<>();
        user.put("name", name);
        user.put("nationality", nationality);
        user.put("salary", salary);
        user.put("mobile", mobile);
        user.put("admin", false);
        user.put("jobCategoriesInterested", Arrays.asList(categories));
        FirebaseFirestore.getInstance().collection("users").document("seeker-" + name).set(user);
    }

    static Map<String, Object> user(String uid) {
        // The result is read straight after get() without idling, and the map comes back as the
        // document's data.
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("users").document(uid).get();
        return task.getResult().getData();
    }

    /** The visible chip of a chip row with the given text. */
    static TextView chip(MainActivity activity, int rowId, String text) {
        ViewGroup row = activity.findViewById(rowId);
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            // Hidden chips are skipped, so a chip with the same text that is not shown never
            // matches.
            if (child.getVisibility() == View.VISIBLE && child instanceof TextView
                    && text.equals(((TextView) child).getText().toString())) {
                return (TextView) child;
            }
        }
        // The failure message lists every text in the row, visible or not.
        throw new AssertionError("no chip " + text + " in " + texts(row));
    }

    /** Types into the search view; the filter runs on a worker thread. */
    static void search(MainActivity activity, RecyclerView list, String query) throws InterruptedException {
        SearchView searchView = activity.findViewById(R.id.product_search_view);
        // The item count before typing is what the loop below waits to see change.
        int before = list.getAdapter().getItemCount();
        // false sets the query without submitting it, the way typing does.
        searchView.setQuery(query, false);
        // Waits up to forty rounds of fifty milliseconds, about two seconds; a query that leaves
        // the count unchanged uses up the whole wait.
        for (int i = 0; i < 40 && list.getAdapter().getItemCount() == before; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** The shop (or user) names of the cards, in list order. */
    static List<String> names(RecyclerView list) {
        // Idling first lets pending filter results reach the adapter before the cards are counted.
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) card(list, i).findViewById(R.id.product_shopname)).getText().toString());
        }
        return names;
    }

    static View card(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 4000 pixels makes the RecyclerView bind view holders
        // for the positions that fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The drawable resource the card's heart shows. */
    static int heart(View card) {
        // Robolectric's drawable shadow reports the resource id the drawable was created from,
        // which tells the filled heart from the empty one.
        return shadowOf(((ImageView) card.findViewById(R.id.iv_favorite)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Collects texts depth first, parent before children and children in order, which gives a
     * card's fields in layout order.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
