/*
 * Follows a job seeker from a job card into the details screen and through the actions there: the
 * fab menu, applying, reminders, calling, messaging and sharing. Each test starts with an empty
 * store, a synchronous WorkManager, a cleared reminder flag, a signed-up seeker owning three
 * seeded jobs and a launched MainActivity. open() taps a card and clears the activities started so
 * far, so later checks see only what the details screen starts. Sharing waits on a picture
 * downloaded on a worker thread, which chooserAfter polls for.
 */
package com.ralvitix.saffal.jobsearch;

import static com.ralvitix.saffal.jobsearch.JobListTest.card;
import static com.ralvitix.saffal.jobsearch.JobListTest.idle;
import static com.ralvitix.saffal.jobsearch.JobListTest.launch;
import static com.ralvitix.saffal.jobsearch.JobListTest.seedJob;
import static com.ralvitix.saffal.jobsearch.JobListTest.seedJobs;
import static com.ralvitix.saffal.jobsearch.JobListTest.seedUser;
import static com.ralvitix.saffal.jobsearch.JobListTest.signUp;
import static com.ralvitix.saffal.jobsearch.JobListTest.uploadImage;
import static com.ralvitix.saffal.jobsearch.JobListTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.notification.NotificationWorker;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.MainActivity;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.SuccessActivity;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.productdetailsfragment.ProductDetailsViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A job seeker opens a job: details, fab menu, applying, calling, WhatsApp and sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class JobDetailsTest {

    /**
     * Held for the whole test so WorkManager, the content resolver and system services all come
     * from the same application.
     */
    private Application app;
    private String uid;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestStore.reset();
        app = RuntimeEnvironment.getApplication();
        // With a synchronous executor, enqueued work runs on the calling thread, so the test
        // driver below can run the reminder at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // The reminder flag lives for the process; a new launch of the app starts without it.
        new ProductDetailsViewModel(app).setCartReminderScheduled(false);
        // The setUp seeker both posts the seeded jobs and applies to them, so its uid shows as the
        // job's poster on the details screen.
        uid = signUp(false, null);
        seedJobs(uid);
        activity = launch();
    }

    @After
    public void tearDown() {
        // Closing the test work database lets the next test initialise a fresh WorkManager.
        WorkManagerTestInitHelper.closeWorkDatabase();
    }

    /**
     * Tapping the shop name of a card opens that job's details; the idle lets the fragment
     * transaction and its loads finish.
     */
    private void open(int position) {
        RecyclerView list = activity.findViewById(R.id.product_list);
        card(list, position).findViewById(R.id.product_shopname).performClick();
        idle();
        // The job list asked for READ_CONTACTS when it opened.
        shadowOf(activity).clearNextStartedActivities();
    }

    /**
     * Reads the current text of a TextView on the shown screen.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheJobAndFabOpensAndClosesItsMenu() {
        open(0);
        // The title is the shop name, a blank line, then the category.
        assertEquals("Alpha Traders\n\nAccountant", text(R.id.product_name));
        // The salary of 500 from seedJob is shown as "Rs 500".
        assertEquals("Rs 500", text(R.id.product_salary));
        assertEquals("Alpha Traders needs help", text(R.id.description_details));
        assertEquals("01022024", text(R.id.product_jobdate));
        assertEquals("1", text(R.id.product_jobid));
        // The poster field shows the uid passed to seedJobs.
        assertEquals(uid, text(R.id.product_jobuserid));

        View fab = activity.findViewById(R.id.fab);
        View share = activity.findViewById(R.id.fabOther);
        fab.performClick();
        // Idling the main looper for one second lets the fab animation run to its end, so the
        // final alpha and rotation can be read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1f, share.getAlpha(), 0.01f);
        // Open means the share button is fully opaque and the fab is turned 45 degrees; a second
        // tap fades the share button back to zero.
        assertEquals(45f, fab.getRotation(), 0.01f);
        fab.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0f, share.getAlpha(), 0.01f);
    }

    @Test
    public void applyStoresTheJobStartsSuccessAndRemindsOnceThenSaysAlreadyApplied() throws Exception {
        open(0);
        activity.findViewById(R.id.apply_for_job).performClick();
        idle();

        assertEquals("Job Applied", ShadowToast.getTextOfLatestToast());
        List<?> applied = (List<?>) user(uid).get("productsInCart");
        assertEquals(1, applied.size());
        // Each application is stored as a map in productsInCart and keeps the job id as a string,
        // "1" for the first seeded job.
        assertEquals("1", ((Map<?, ?>) applied.get(0)).get("JobId"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), started.getComponent().getClassName());
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        // The badge on the check-out tab counts the applications, one after the first apply.
        assertEquals(1, nav.getBadge(R.id.checkOutFragment).getNumber());

        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker.class.getName()).get();
        // Exactly one reminder is enqueued, found by the worker's class name used as its tag.
        assertEquals(1, work.size());
        // Marking the initial delay and then the constraints as met lets the synchronous executor
        // run the worker now, which posts one notification naming the user.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(work.get(0).getId());
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.get(0).getId());
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertTrue(shadowOf(posted.get(0)).getContentText().toString().contains("Tester"));

        activity.findViewById(R.id.apply_for_job).performClick();
        idle();
        // A second apply to the same job is refused with a toast and adds nothing to
        // productsInCart.
        assertEquals("Already Applied", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((List<?>) user(uid).get("productsInCart")).size());
    }

    @Test
    public void applicationTheStoreRefusesIsNotKept() {
        open(0);
        // The profile is read before the store is wiped so that it can be written back later.
        Map<String, Object> profile = user(uid);
        // Clearing persistence empties the test store, so the apply write has no user document and
        // fails.
        FirebaseFirestore.getInstance().clearPersistence();
        activity.findViewById(R.id.apply_for_job).performClick();
        idle();
        assertEquals("Failed to Apply, check connection", ShadowToast.getTextOfLatestToast());

        // The store is back: applying again stores the one application.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(profile);
        // The failed attempt left nothing behind: this apply is accepted and stores exactly one
        // application.
        activity.findViewById(R.id.apply_for_job).performClick();
        idle();
        assertEquals("Job Applied", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((List<?>) user(uid).get("productsInCart")).size());
    }

    @Test
    public void newUserWhoAppliedIsRemindedFromTheJobList() throws Exception {
        // An application earlier in this process already had the details screen schedule its reminder.
        new ProductDetailsViewModel(app).setCartReminderScheduled(true);
        FirebaseAuth.getInstance().signOut();
        // A new account registered through the sign-up screen, not through the signUp helper.
        activity = PostJobTest.register("newcomer@test.in", false);
        open(0);
        activity.findViewById(R.id.apply_for_job).performClick();
        idle();
        assertEquals("Job Applied", ShadowToast.getTextOfLatestToast());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // The details screen skipped scheduling because the flag was already set, and after going
        // back to the list exactly one reminder exists, so the list side schedules it.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker.class.getName()).get().size());
    }

    @Test
    public void callAndWhatsAppUseTheJobNumberOrSayItIsMissing() throws Exception {
        // With CALL_PHONE granted, the call button can start an ACTION_CALL intent directly.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // A fourth job whose only number has five digits, used for the too-short case at position
        // 3.
        seedJob(uid, "Delta Pumps", "Plumber", 300, 4, Arrays.asList("12345"));
        open(0);
        activity.findViewById(R.id.button_call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertTrue(call.getDataString(), call.getDataString().contains("9876543210"));
        activity.findViewById(R.id.buton_whatsapp).performClick();
        Intent whatsapp = shadowOf(activity).getNextStartedActivity();
        // The messaging link carries the job's first number with the +91 prefix.
        assertEquals("https://api.whatsapp.com/send?phone=+919876543210", whatsapp.getDataString());

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Position 2 is the third seeded job, which has an empty numbers list.
        open(2);
        activity.findViewById(R.id.button_call).performClick();
        assertEquals("Number Not Available, Click on Apply for Job", ShadowToast.getTextOfLatestToast());
        // With no number nothing is started; only the toast appears.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A number too short to dial is not available either.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        open(3);
        // Resetting the toasts means the next assertion sees a toast raised by this tap, not the
        // identical one left by position 2.
        ShadowToast.reset();
        activity.findViewById(R.id.button_call).performClick();
        assertEquals("Number Not Available, Click on Apply for Job", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.buton_whatsapp).performClick();
        // The messaging button starts nothing for the short number either.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareButtonsOpenAChooserWithTheJobOrAskForNetwork() throws Exception {
        // No permission is granted: sharing needs none here.
        // The shared picture goes to the media store; Robolectric answers its inserts with
        // .../media/1, 2, 3 and wants a stream for each.
        for (int i = 1; i <= 3; i++) {
            // Three suppliers, one per share button in the loop below, each insert taking the next
            // media id.
            shadowOf(app.getContentResolver()).registerOutputStreamSupplier(
                    Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i), ByteArrayOutputStream::new);
        }
        open(0);
        for (int id : new int[]{R.id.fabOther, R.id.fabWhatsapp, R.id.fabMail}) {
            // The chooser wraps the share intent as its extra; its text carries the shop name and
            // the salary written with no space after "Rs".
            Intent shared = chooserAfter(id).getParcelableExtra(Intent.EXTRA_INTENT);
            String text = shared.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.contains("Alpha Traders") && text.contains("Salary : Rs500"));
        }

        // Leaving before the picture arrives shares nothing.
        activity.findViewById(R.id.fabOther).performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Twenty rounds of fifty milliseconds give the download about a second to finish after
        // back is pressed; any chooser it started would show up in the check below.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNull(shadowOf(activity).getNextStartedActivity());

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the share button gives a toast at once instead of starting a
        // download.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        open(0);
        activity.findViewById(R.id.fabOther).performClick();
        assertEquals("Please connect to working Internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopSharesAJobSeekerWithTheirPicture() throws Exception {
        // Only one share is made in this test, so one media id is needed.
        shadowOf(app.getContentResolver()).registerOutputStreamSupplier(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), ByteArrayOutputStream::new);
        signUp(true, null);
        seedUser("Asha", "indian", "12000", "9876500001", "Accountant");
        // The seeker's document gets a real download URL as its image, so sharing has a picture to
        // fetch.
        FirebaseFirestore.getInstance().collection("users").document("seeker-Asha").update("image", uploadImage("asha"));
        activity = launch();
        // The first job seeker listed is the one of setUp.
        open(1);
        // The assertions inside chooserAfter are the check: a chooser must open for the seeker's
        // card.
        chooserAfter(R.id.fabOther);
    }

    /** Taps a share button; the picture downloads on a worker thread, then the chooser opens. */
    private Intent chooserAfter(int button) throws InterruptedException {
        // The share click hands the download to a worker thread, so the chooser appears only after
        // later looper turns.
        activity.findViewById(button).performClick();
        Intent chooser = null;
        // Polls up to a hundred times at fifty milliseconds, about five seconds, and stops at the
        // first started activity.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(50);
            idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        // The last toast is put in the failure message, since an error path reports through a
        // toast instead of opening the chooser.
        assertNotNull("no chooser, last toast " + ShadowToast.getTextOfLatestToast(), chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser;
    }
}
