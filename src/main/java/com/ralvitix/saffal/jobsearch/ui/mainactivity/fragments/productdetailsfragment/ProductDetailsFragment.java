/*
 * Shows the details of one job posting, or of one candidate profile when the shared preference
 * "admin" is true, from the ProductJobsAvailable passed in the navigation arguments, and lets the
 * user apply, call, chat or share the posting. onCreateView looks up the views, then
 * bindDataToViews stores the item in productJobsAvailable, which every click handler reads later.
 * Applying goes through ProductDetailsViewModel, and the answer returns through responseObserver,
 * which raises the applied count kept in "PRODUCTS_IN_CART" and schedules one reminder job.
 * Colours picked from the images come back through onExtractDominantColor. The hosting activity
 * must be a MainActivity, because several calls cast to it.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.productdetailsfragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.collect.Collections2;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;
import com.ralvitix.saffal.jobsearch.models.Response;
import com.ralvitix.saffal.jobsearch.notification.NotificationWorker;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.MainActivity;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.SignInUtil;
import com.ralvitix.saffal.jobsearch.utils.ByteUtils;
import com.ralvitix.saffal.jobsearch.utils.EventObserver;
import com.ralvitix.saffal.jobsearch.utils.JobConstant;
import com.ralvitix.saffal.jobsearch.utils.OnEventChanged;
import com.ralvitix.saffal.jobsearch.utils.OnExtractDominantColorListener;
import com.ralvitix.saffal.jobsearch.utils.ScheduleWork;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

import www.sanju.motiontoast.MotionToast;

/**
 * Fragment that fills the details screen and handles its buttons. It is also the ScheduleWork
 * target that queues the reminder and the listener that receives the dominant colours found by
 * ImageAdapter.
 */
public class ProductDetailsFragment extends Fragment implements ScheduleWork, OnExtractDominantColorListener{
    /**
     * Root of the inflated layout; populateClothSizeTextViews and bindDataToViews look their views
     * up through it.
     */
    private View view;
    ImageView productImage;
    TextView productName;
    TextView productPrice;
    TextView tvDescription;
    TextView tvDescriptionDetails;
    Button btnApplyForJob;
    ImageView button_call;
    ImageView button_whatsapp;
    MaterialCardView material_cardview;

    TextView tvJobDate;
    TextView tvJobId;
    TextView tvJobUserId;

    GifImageView successmsg;

    /**
     * True once expandProductDescription has switched the icon to the add drawable, false after
     * the next call switches it back.
     */
    Boolean expanded = false;
    ImageView ivExpand;


    private ImageView ivProfile;

    /**
     * Text shown as the salary: the price_prefix string followed by the job salary or the
     * candidate's expected salary, depending on the admin flag.
     */
    String price;
    /**
     * The item being shown, read from the navigation arguments in bindDataToViews. It must be set
     * before any button is tapped, because every handler reads it.
     */
    private ProductJobsAvailable productJobsAvailable;
    private TabLayout tabLayout;
    private ConstraintLayout constraintLayout;
    /**
     * Copy of the view model's reminder flag, taken once in setCartReminderStatus;
     * scheduleCartReminder queues nothing while it is true.
     */
    private boolean cartReminderShecduled;

    /**
     * The size circle that currently has the hovered state; the click handlers move that state
     * from it to the tapped circle.
     */
    private TextView selectedClothSizeTextView;

    /**
     * Tag of the selected size, "Small" until the user taps another circle.
     */
    private String selectClothSize;
    /**
     * Response code that responseObserver treats as a successful application; any other code
     * changes nothing.
     */
    private static final int RESPONSE_SUCCESSFUL = 1;
    private ProductDetailsViewModel viewModel;
    /**
     * Applied count loaded from "PRODUCTS_IN_CART" when the view is created, incremented and saved
     * again after each successful application.
     */
    private int cartItemsCount;
    /**
     * Same view as view, passed to addToCart as the root view for the view model.
     */
    private View fragmentView;

    BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior;

    private ConstraintLayout fabContainer;
    private FloatingActionButton fab, fabWhatsapp,fabMail,fabOther;

    OvershootInterpolator interpolator = new OvershootInterpolator();

    /**
     * False while the three small buttons are hidden; toggleFabMenu reads it to choose the
     * direction of the animation and then flips it.
     */
    private boolean fabMenuOpen = false;

    /**
     * Offset in pixels that pushes the hidden small buttons down. Opening animates them to 0,
     * closing animates them back to this value.
     */
    float translationY = 100f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates without attaching; the fragment manager attaches the returned view.
        view = inflater.inflate(R.layout.fragment_product_details, container, false);
        fragmentView = view;

        // The observer is registered with the view lifecycle owner, so it is removed when the view
        // is destroyed. responseObserver is a field initializer, so it already exists when it is
        // used here.
        viewModel = new ViewModelProvider(this).get(ProductDetailsViewModel.class);
        viewModel.getResponse().observe(getViewLifecycleOwner(),responseObserver) ;
        constraintLayout = view.findViewById(R.id.constraint_layout);
        tabLayout = view.findViewById(R.id.tab_layout);
        productName = view.findViewById(R.id.product_name);
        productPrice = view.findViewById(R.id.product_salary);

        tvDescription = view.findViewById(R.id.text_description);
        btnApplyForJob = view.findViewById(R.id.apply_for_job);
        button_call = view.findViewById(R.id.button_call);
        button_whatsapp = view.findViewById(R.id.buton_whatsapp);
        button_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The admin flag selects the number used: the posting's contact number for a user,
                // the candidate's mobile for an admin. A missing key counts as a non-admin user.
                Boolean admin = getContext().getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).getBoolean("admin",false);
                if(admin==false){
                    // For a non-admin the job's contact number is used without its first
                    // character: characters 1 to 10 of its string form, so "09876543210" is sent
                    // as "+919876543210". A shorter string has no such ten characters.
                    if(String.valueOf(productJobsAvailable.getContanctNumber())!="" && String.valueOf(productJobsAvailable.getContanctNumber()).length()>=11){
                        String url = "https://api.whatsapp.com/send?phone=" +
                                "+91" +
                                productJobsAvailable.getContanctNumber().toString().substring(1,11);
                        // ACTION_VIEW on the link lets the system pick an app or browser able to
                        // open it.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);

                    }

                }
                else{
                    if(String.valueOf(productJobsAvailable.getMobile())!="" && String.valueOf(productJobsAvailable.getMobile()).length()==10){
                        String url = "https://api.whatsapp.com/send?phone=" +
                                "+91" +
                                productJobsAvailable.getMobile();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);

                    }

                }
            }
        });

        successmsg = view.findViewById(R.id.successmsg);

        material_cardview = view.findViewById(R.id.material_cardview);

        fabContainer = view.findViewById(R.id.fabContainerLayout);
        fab = view.findViewById(R.id.fab);
        fabWhatsapp = view.findViewById(R.id.fabWhatsapp);
        fabMail = view.findViewById(R.id.fabMail);
        fabOther = view.findViewById(R.id.fabOther);

        // The small buttons start transparent and pushed down by translationY, which is the closed
        // state that fabMenuOpen false describes.
        fabWhatsapp.setAlpha(0f);
        fabMail.setAlpha(0f);
        fabOther.setAlpha(0f);

        fabWhatsapp.setTranslationY(translationY);
        fabMail.setTranslationY(translationY);
        fabOther.setTranslationY(translationY);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFabMenu();
            }
        });




        tvDescriptionDetails = view.findViewById(R.id.description_details);

        tvJobDate = view.findViewById(R.id.product_jobdate);
        tvJobId = view.findViewById(R.id.product_jobid);
        tvJobUserId = view.findViewById(R.id.product_jobuserid);

        ivExpand = view.findViewById(R.id.iv_expand);

        ivProfile = view.findViewById(R.id.iv_newjob);

        // bindDataToViews must run before the calls below and before any tap, because it stores
        // productJobsAvailable and attaches the call and share listeners. Its IOException is only
        // printed.
        try {
            bindDataToViews();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Each of the calls below casts the host or reads preferences through requireActivity, so
        // they need the fragment to be attached, which holds during onCreateView.
        populateClothSizeTextViews();
        // The count is read before any application can succeed, so the increment in
        // responseObserver starts from the stored value.
        cartItemsCount = getCartItemsCount();
        setCartReminderStatus();
        setStatusBarColor();
        showBottomNavigation();

        setUserProfile();


        tvDescriptionDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Applying is handed to addToCart with the root view, which passes it on to the view
        // model.
        btnApplyForJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart(v,fragmentView);
            }
        });

        return view;
    }


    /**
     * Blurs two copies of bkg into a bitmap the size of the view and uses it as the view's
     * background. The view must already be measured, because Bitmap.createBitmap throws for a
     * width or height of 0.
     */
    private void blur(Bitmap bkg, View view) {
        Bitmap overlay = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(overlay);
        // Shifting the canvas by the view's left and top offsets draws the bitmap in the parent's
        // coordinates, so each copy is placed relative to the parent rather than to the view.
        canvas.translate(-view.getLeft(), -view.getTop());
        // The same bitmap is drawn twice, at x = 100 and at x = -95, so the overlay holds two
        // horizontally shifted copies before blurring.
        canvas.drawBitmap(bkg, 100, 0, null);
        canvas.drawBitmap(bkg, -95, 0, null);

        RenderScript rs = RenderScript.create(getContext());

        Allocation overlayAlloc = Allocation.createFromBitmap(rs, overlay);

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, overlayAlloc.getElement());

        blur.setInput(overlayAlloc);

        // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 20 is near the strongest blur
        // it allows.
        blur.setRadius(20f);

        blur.forEach(overlayAlloc);

        // The blur writes back into the same allocation, and copyTo moves the result into overlay
        // before the bitmap is used as a drawable.
        overlayAlloc.copyTo(overlay);

        view.setBackground(new BitmapDrawable(getResources(), overlay));

        // Destroying the RenderScript context frees its native resources; the allocation results
        // were copied out first.
        rs.destroy();
    }

    /**
     * Adds one round text view per size, S to XXL, to the clothsizes layout, and spreads them
     * evenly in a horizontal chain.
     */
    private void populateClothSizeTextViews() {
        ConstraintLayout clothSizesConstraintLayout = view.findViewById(R.id.clothsizes_cl);

        String[] sizes = {"S", "M", "L", "XL", "XXL"};
        List<TextView> textViews = new ArrayList<>();
        for (String size : sizes) {
            // Each circle has a fixed square size from clothe_size_textview_size on a white-tinted
            // circle drawable, and a generated id so the ConstraintSet can refer to it.
            TextView textView = new TextView(requireActivity());
            textView.setText(size);
            textView.setGravity(Gravity.CENTER);
            textView.setWidth((int) requireActivity().getResources().getDimension(R.dimen.clothe_size_textview_size));
            textView.setHeight((int) requireActivity().getResources().getDimension(R.dimen.clothe_size_textview_size));
            textView.setBackground(requireActivity().getDrawable(R.drawable.drawable_circle));
            textView.getBackground().setTint(requireActivity().getColor(android.R.color.white));
            textView.setId(View.generateViewId());
            // The tag holds the full size name, and that name, not the short label, is what
            // selectClothSize stores.
            switch (size) {
                case "S":
                    textView.setTag("Small");
                    break;

                case "M":
                    textView.setTag("Medium");
                    break;

                case "L":
                    textView.setTag("Large");
                    break;

                case "XL":
                    textView.setTag("XLarge");
                    break;

                case "XXL":
                    textView.setTag("XXLarge");
                    break;

                default:
                    break;
            }

            // S starts selected. The hovered state marks the selected circle, and the colour state
            // list set below uses that state for the text colour.
            if (size.equals("S")) {
                selectClothSize = (String) textView.getTag();
                textView.setHovered(true);
                selectedClothSizeTextView = textView;
            } else {
                textView.setHovered(false);
            }
            textView.setTextColor(requireActivity().getColorStateList(R.color.clothesize_textview_selector));

            // Tapping the selected circle does nothing. Any other tap moves the hovered state from
            // the old circle to the tapped one and stores its tag, so exactly one circle is marked
            // at any time.
            textView.setOnClickListener((v) -> {
                if (v.equals(selectedClothSizeTextView))
                    return;
                selectedClothSizeTextView.setHovered(false);
                v.setHovered(true);
                selectClothSize = (String) v.getTag();
                selectedClothSizeTextView = (TextView) v;

            });
            textViews.add(textView);
            clothSizesConstraintLayout.addView(textView);
        }

        // The ConstraintSet is cloned only after all circles are added, so it already holds
        // entries for their ids.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(clothSizesConstraintLayout);
        TextView startingTextView = null;
        // The first circle is tied to the parent's left edge and each later one to the right edge
        // of the one before it. The last is also tied to the parent's right edge, closing a chain
        // from edge to edge.
        for (TextView textView : textViews) {

            boolean isItemLast = textViews.indexOf(textView) == textViews.size() - 1;
            if (startingTextView == null) {
                constraintSet.connect(textView.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);

            } else {
                constraintSet.connect(textView.getId(), ConstraintSet.LEFT, startingTextView.getId(), ConstraintSet.RIGHT);
                if (isItemLast) {
                    constraintSet.connect(textView.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);

                }
            }

            startingTextView = textView;
        }

        // CHAIN_SPREAD spaces the five circles evenly across the width. The ids are gathered with
        // Guava's transform and turned into the int array the chain call expects through
        // ByteUtils.toIntArray.
        constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT, ByteUtils.toIntArray(new ArrayList<>(Collections2.transform(textViews, TextView::getId))), null, ConstraintSet.CHAIN_SPREAD);

        // applyTo writes the constraints back onto the layout; until then the new connections have
        // no effect.
        constraintSet.applyTo(clothSizesConstraintLayout);
    }

    private void setStatusBarColor() {
        ((MainActivity) requireActivity()).setStatusBarColor(getActivity().getColor(R.color.app_theme_color));

    }

    private void setUserProfile(){
    }

    private void showBottomNavigation() {
        ((MainActivity) requireActivity()).showBottomNavigation();
    }

    /**
     * Opening turns the main button 45 degrees and brings the three small buttons up to their
     * place at full opacity. Closing reverses both. Every animation lasts 300 ms and uses the
     * shared overshoot interpolator, which briefly passes the end value before settling.
     */
    private void toggleFabMenu(){
        if (!fabMenuOpen){
            fab.animate()
                    .setInterpolator(interpolator)
                    .rotation(45f)
                    .setDuration(300)
                    .start();
            CircularRotateAnimation anim = new CircularRotateAnimation(fab,500);
            anim.setDuration(30);
            fabWhatsapp.animate()
                    .translationY(0)
                    .alpha(1f)
                    .setInterpolator(interpolator)
                    .setDuration(300)
                    .start();
            fabMail.animate()
                    .translationY(0)
                    .alpha(1f)
                    .setInterpolator(interpolator)
                    .setDuration(300)
                    .start();
            fabOther.animate()
                    .translationY(0)
                    .alpha(1f)
                    .setInterpolator(interpolator)
                    .setDuration(300)
                    .start();

        }else{
            fab.animate()
                    .setInterpolator(interpolator)
                    .rotation(0f)
                    .setDuration(300)
                    .start();
            fabWhatsapp.animate()
                    .translationY(translationY)
                    .alpha(0f)
                    .setInterpolator(interpolator)
                    .setDuration(300)
                    .start();
            fabMail.animate()
                    .translationY(translationY)
                    .alpha(0f)
                    .setInterpolator(interpolator)
                    .setDuration(300)
                    .start();
            fabOther.animate()
                    .translationY(translationY)
                    .alpha(0f)
                    .setInterpolator(interpolator)
                    .setDuration(300)
                    .start();

        }
        // The flag flips only after both branches have started their animations, so the next tap
        // runs the opposite branch.
        fabMenuOpen=!fabMenuOpen;
    }

    /**
     * Method to set data to views
     *
     * @throws IOException
     */
    private void bindDataToViews() throws IOException {
        // The item comes from the Safe Args bundle and is kept in a field, because the listeners
        // attached further down read it when they are tapped.
        ProductDetailsFragmentArgs args = ProductDetailsFragmentArgs.fromBundle(getArguments());
        productJobsAvailable = args.getProductJobsAvailable();

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(requireActivity().getDrawable((android.R.drawable.ic_menu_gallery)));

        ViewPager2 viewPager2 = view.findViewById(R.id.view_pager);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // With an image list the pager shows every entry, and the tab layout gets one tab per
        // page. An empty list sets no adapter. Without a list, the single getImage() URL becomes a
        // one-page list and no tabs are attached. In both cases the fragment is the colour
        // listener passed to ImageAdapter.
        if(productJobsAvailable.getImages()!=null){
            if(productJobsAvailable.getImages().size()!=0){
                viewPager2.setAdapter(new ImageAdapter(requireActivity(),productJobsAvailable.getImages(),productJobsAvailable.getImages().size(),this));
                new TabLayoutMediator(tabLayout, viewPager2,
                        (tab, position) -> {
                        }).attach();
            }

        }else {
            List<String> imageList = new ArrayList<>();
            imageList.add(productJobsAvailable.getImage());
            viewPager2.setAdapter(new ImageAdapter(requireActivity(),imageList,imageList.size(),this));
        }


        // Downloads one image on a plain thread to use, blurred, as the pager background. Network
        // access on the main thread throws NetworkOnMainThreadException, which is why the download
        // runs here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL url = null;
                try {
                    try {
                        // Here the single image URL wins when set, and the list's first entry is
                        // the fallback. The share actions below check in the opposite order.
                        if(productJobsAvailable.getImage()!=null){
                            url = new URL(productJobsAvailable.getImage());

                        }else {
                            url = new URL(productJobsAvailable.getImages().get(0));

                        }

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    Bitmap bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                    Drawable d = new BitmapDrawable(getResources(), bmp);
                    try {
                        // Views may be touched only on the main thread, so the blur and
                        // setBackground are posted there. If the fragment is already detached,
                        // requireActivity throws and the empty catch drops the result.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The user may have left the screen before this ran.
                                if (!isAdded()) {
                                    return;
                                }
                                Bitmap blur = BlurBuilder.blur(getContext(), bmp);
                                viewPager2.setBackground(new BitmapDrawable(getResources(), blur));

                            }
                        });}catch (Exception ex){

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();


        // Same preference flag as in the chat handler: a user sees a job posting, an admin sees a
        // candidate's profile.
        Boolean admin = getContext().getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).getBoolean("admin",false);

        if(admin==false){
            // For a user the title is the shop name and the category, separated by a blank line.
            price = getString(R.string.price_prefix) + productJobsAvailable.getJobSalary();
            productName.setText(productJobsAvailable.getShopName() +"\n\n"+ productJobsAvailable.getProductCategory());
            productPrice.setText(price);


            tvDescriptionDetails.setText(productJobsAvailable.getJobDescription());
            tvJobDate.setText(productJobsAvailable.getJobDate());
            // Joining with an empty string turns the job id into text before it reaches setText.
            tvJobId.setText(""+productJobsAvailable.getJobId());
            tvJobUserId.setText(productJobsAvailable.getJobUserId());

        }

        else{

            // Admins view candidates, so the apply button is removed from the layout.
            btnApplyForJob.setVisibility(View.GONE);

            String title = "";



            // Each interested category is added with a newline after it, so ["Driver", "Cook"]
            // gives "Driver\nCook\n" below the candidate's name.
            ArrayList<String> Categories = productJobsAvailable.getJobCategoriesInterested();
            for (int i=0;i<Categories.size();i++){
                title = title + Categories.get(i)+"\n";
            }

            price = getString(R.string.price_prefix) + productJobsAvailable.getSalary();
            productName.setText(productJobsAvailable.getName()+"\n\n"+title);
            productPrice.setText(price);
            // The candidate's fields are shown as "Label : value" lines separated by blank lines.
            // String concatenation prints a null field as the text "null".
            tvDescriptionDetails.setText(new StringBuilder()
                    .append("Gender : ").append(productJobsAvailable.getGender())
                    .append("\n\nNationality : ").append(productJobsAvailable.getNationality())
                    .append("\n\nContact : ").append(productJobsAvailable.getMobile())
                    .append("\n\nEmail : ").append(productJobsAvailable.getEmail())
                    .append("\n\nState : ").append(productJobsAvailable.getState())
                    .append("\n\nPlace : ").append(productJobsAvailable.getCity())
                    .append("\n\nAddress : ").append(productJobsAvailable.getAddress())
                    .append("\n\nAbout : ").append(productJobsAvailable.getAboutYourself())
                    .append("\n\nEducation : ").append(productJobsAvailable.getEducation())
                    .append("\n\nWork Experience : ").append(productJobsAvailable.getWorkExperience())
                    .append("\n\nPrevious Company : ").append(productJobsAvailable.getCompanyname())
                    .append("\n\nJob Profile : ").append(productJobsAvailable.getJobprofile())
                    .append("\n\nSalary Expected : ").append(productJobsAvailable.getSalary())
                    .append("\n\nDescription : ").append(productJobsAvailable.getDescription())
                    .append("\n\n").toString());


        }


        // The call button uses the same admin split as the chat button. A user calls the full
        // contact number when its text has at least 11 characters; it is not cut to ten digits as
        // it is for chat. An admin calls a mobile of exactly ten characters.
        button_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(admin==false){
                    if(String.valueOf(productJobsAvailable.getContanctNumber())!="" && String.valueOf(productJobsAvailable.getContanctNumber()).length()>=11){
                        // ACTION_CALL needs CALL_PHONE. Without it the tap only asks for the
                        // permission with request code 1, and the user must tap again after
                        // granting it.
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    1);
                        } else {

                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ String.valueOf(productJobsAvailable.getContanctNumber())));
                            startActivity(intent);
                        }

                    }
                    else {
                        // A number that fails the length check shows a five-second failure toast
                        // at the bottom of the screen instead of dialling.
                        MotionToast.Companion.createColorToast((Activity) getContext(), "Number Not Available, Click on Apply for Job", "FAILED",
                                Gravity.BOTTOM,
                                5000,
                                ResourcesCompat.getFont(getContext(), R.font.helvetica_regular));
                    }
                }else{
                    if(String.valueOf(productJobsAvailable.getMobile())!="" && String.valueOf(productJobsAvailable.getMobile()).length()==10){
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE)
                                != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    1);
                        } else {

                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + String.valueOf(productJobsAvailable.getMobile())));
                            startActivity(intent);
                        }
                    }else{
                        MotionToast.Companion.createColorToast((Activity) getContext(), "Number Not Available, Click on Apply for Job", "FAILED",
                                Gravity.BOTTOM,
                                5000,
                                ResourcesCompat.getFont(getContext(), R.font.helvetica_regular));
                    }
                }


            }
        });

        fabOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture is written to the media store, which before Android 10 needs the
                // storage permission; when it is missing this tap only requests it and nothing is
                // shared.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                } else {
                    ConnectionDetector connectionDetector = new ConnectionDetector(getContext());
                    Boolean connectToInternet = connectionDetector.isConnectingToInternet();

                    if (connectToInternet != true) {
                        Toast.makeText(getContext(), "Please connect to working Internet connection", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                        // A one-element array lets the anonymous task store the bitmap from the
                        // background method so that onPostExecute can read it, since captured
                        // locals must be effectively final.
                        Bitmap bm[] = new Bitmap[1];
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    // The shared picture is the first entry of getImages(), or
                                    // getImage() without a list, with ".jpeg" appended. Any failure
                                    // here is logged and leaves bm[0] null, so onPostExecute shares
                                    // nothing and asks the user to try again.
                                    URL url = new URL((productJobsAvailable.getImages() != null ? productJobsAvailable.getImages().get(0) : productJobsAvailable.getImage()) +".jpeg");
                                    // setDoInput(true) and connect() open the request before its
                                    // body is read. decodeStream returns null when the data is not
                                    // a decodable image, which ends the same way as a failed
                                    // download.
                                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                    connection.setDoInput(true);
                                    connection.connect();
                                    InputStream input = connection.getInputStream();
                                    bm[0] = BitmapFactory.decodeStream(input);
                                } catch (Exception e) {
                                    Log.e("ContentValues", "" + e.getMessage());
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                try {
                                    // Nothing is shared once the user has left the screen.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    // Only a downloaded bitmap is shared. A null one shows "Please
                                    // Try Again", and so does any exception below, including a
                                    // failure to store the image.
                                    if (bm[0] != null) {
                                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                        // insertImage stores the bitmap in the shared image
                                        // collection and returns its content URI as a string,
                                        // which becomes the stream attached to the share.
                                        String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bm[0], "title", "jordan");
                                        Intent share = new Intent(Intent.ACTION_SEND);
                                        share.setType("image/jpeg");
                                        share.putExtra(Intent.EXTRA_SUBJECT, "Motivational Image from 101 Best Motivational Stories");
                                        // The message holds the shop name, category and salary,
                                        // each wrapped in asterisks, then the contact number and
                                        // the description, separated by blank lines.
                                        share.putExtra(Intent.EXTRA_TEXT, "Look what I found on Saffal!"+"\n\n"+ "*"+productJobsAvailable.getShopName()+"*" +"\n\n"+
                                        "*"+productJobsAvailable.getProductCategory()+"*"+"\n\n"
                                        + "*Salary : Rs"+productJobsAvailable.getJobSalary()+"*" +"\n\n"
                                        + productJobsAvailable.getContanctNumber()
                                        + "\n\n" + productJobsAvailable.getJobDescription());
                                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                                        // The chooser lets the user pick any app that accepts an
                                        // image/jpeg ACTION_SEND.
                                        startActivity(Intent.createChooser(share, "Share image"));
                                    } else {
                                        Toast.makeText(getContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(getContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }.execute();
                    }

                }

            }


        });

        // Same download and share steps as fabOther, except that the share is aimed at a chat app
        // when one is installed.
        fabWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                } else {
                    ConnectionDetector connectionDetector = new ConnectionDetector(getContext());
                    Boolean connectToInternet = connectionDetector.isConnectingToInternet();

                    if (connectToInternet != true) {
                        Toast.makeText(getContext(), "Please connect to working Internet connection", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                        Bitmap bm[] = new Bitmap[1];
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    // URL is the first list entry when a list exists, otherwise
                                    // the single image, with ".jpeg" appended; any failure leaves
                                    // bm[0] null.
                                    URL url = new URL((productJobsAvailable.getImages() != null ? productJobsAvailable.getImages().get(0) : productJobsAvailable.getImage()) +".jpeg");
                                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                    connection.setDoInput(true);
                                    connection.connect();
                                    InputStream input = connection.getInputStream();
                                    bm[0] = BitmapFactory.decodeStream(input);
                                } catch (Exception e) {
                                    Log.e("ContentValues", "" + e.getMessage());
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                try {
                                    // Nothing is shared once the user has left the screen.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    if (bm[0] != null) {
                                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                        String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bm[0], "title", "jordan");
                                        Intent share = new Intent(Intent.ACTION_SEND);
                                        share.setType("image/jpeg");
                                        share.putExtra(Intent.EXTRA_SUBJECT, "Motivational Image from 101 Best Motivational Stories");
                                        share.putExtra(Intent.EXTRA_TEXT, "Look what I found on Saffal!"+"\n\n"+ "*"+productJobsAvailable.getShopName()+"*" +"\n\n"+
                                        "*"+productJobsAvailable.getProductCategory()+"*"+"\n\n"
                                        + "*Salary : Rs"+productJobsAvailable.getJobSalary()+"*" +"\n\n"
                                        + productJobsAvailable.getContanctNumber()
                                        + "\n\n" + productJobsAvailable.getJobDescription());
                                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                                        PackageManager pm = getActivity().getPackageManager();

                                        // The consumer app is preferred over the business app.
                                        // With neither installed no package is set, and the
                                        // chooser offers every app that can take the share.
                                        boolean app_installed = isPackageInstalled("com.whatsapp", pm);
                                        boolean app_installed_business = isPackageInstalled("com.whatsapp.w4b", pm);
                                        if (app_installed){
                                            // setPackage limits the intent to that one app, so the
                                            // chooser shows only it.
                                            share.setPackage("com.whatsapp");
                                        }else if (app_installed_business){
                                            share.setPackage("com.whatsapp.w4b");
                                        }
                                        startActivity(Intent.createChooser(share, "Share image"));
                                    } else {
                                        Toast.makeText(getContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(getContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }.execute();
                    }

                }

            }
        });

        // Same download steps again, but the stored image goes out as an email attachment.
        fabMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                } else {
                    ConnectionDetector connectionDetector = new ConnectionDetector(getContext());
                    Boolean connectToInternet = connectionDetector.isConnectingToInternet();

                    if (connectToInternet != true) {
                        Toast.makeText(getContext(), "Please connect to working Internet connection", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                        Bitmap bm[] = new Bitmap[1];
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    URL url = new URL((productJobsAvailable.getImages() != null ? productJobsAvailable.getImages().get(0) : productJobsAvailable.getImage())+".jpeg");
                                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                                    connection.setDoInput(true);
                                    connection.connect();
                                    InputStream input = connection.getInputStream();
                                    bm[0] = BitmapFactory.decodeStream(input);
                                } catch (Exception e) {
                                    Log.e("ContentValues", "" + e.getMessage());
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                try {
                                    // Nothing is shared once the user has left the screen.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    if (bm[0] != null) {

                                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                        String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), bm[0], "title", "jordan");
                                        Uri uri = Uri.parse(path);
                                        // ACTION_SENDTO with a bare "mailto:" address resolves
                                        // only to email apps. The recipient list holds one empty
                                        // address, so the user fills it in.
                                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                                        emailIntent.setData(Uri.parse("mailto:"));
                                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Look what I found on Saffal!");
                                        emailIntent.putExtra(Intent.EXTRA_TEXT, "Look what I found on Saffal!"+"\n\n"+ "*"+productJobsAvailable.getShopName()+"*" +"\n\n"+
                                        "*"+productJobsAvailable.getProductCategory()+"*"+"\n\n"
                                        + "*Salary : Rs"+productJobsAvailable.getJobSalary()+"*" +"\n\n"
                                        + productJobsAvailable.getContanctNumber()
                                        + "\n\n" + productJobsAvailable.getJobDescription());
                                        // FILE
                                        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                        startActivity(Intent.createChooser(emailIntent, "Email via..."));
                                    } else {
                                        Toast.makeText(getContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(getContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }.execute();
                    }

                }

            }
        });



    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the package manager cannot find,
     * so the catch turns that case into false.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



    /**
     * Toggles the expand icon of the product description.
     */
    public void expandProductDescription() {
        // expanded starts false, so the first call shows the add icon and sets it true, and the
        // second shows the minimise icon and sets it false again.
        if (!expanded) {
            ivExpand.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_add_24));
            expanded = true;
        } else {
            ivExpand.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_minimize_24));
            expanded = false;
        }
    }

    /**
     * Method to display message when an item is added/removed from the favorites/cart list.
     *
     * @param message String to be displayed.
     */
    public void favAndCartUpdated(String message) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
    }

    private void setCartReminderStatus() {
        cartReminderShecduled = viewModel.getCartReminderStatus();
    }

    public int getCartItemsCount() {
        // Missing key means nothing applied yet, so the count starts at 0.
        SharedPreferences sharedPref = requireActivity().getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
        return sharedPref.getInt("PRODUCTS_IN_CART", 0);
    }

    /**
     * Handles the view model's reply to an application. A non-null reply always hides the loading
     * indicator that addToCart showed. Only RESPONSE_SUCCESSFUL goes on to schedule the reminder
     * and update the counts.
     */
    EventObserver<Response> responseObserver = new EventObserver<>(new OnEventChanged<Response>() {
        @Override
        public void onUnhandledContent(Response content) {
            if (content != null) {
                ((MainActivity) requireActivity()).hideLoading();
                if (content.getResponseCode() == RESPONSE_SUCCESSFUL) {
                    // The reminder is scheduled before the count changes. It is skipped when
                    // cartReminderShecduled was already true at view creation.
                    scheduleCartReminder();
                    cartItemsCount++;
                    // The incremented count is saved under "PRODUCTS_IN_CART", the key
                    // getCartItemsCount reads, and apply() writes it asynchronously.
                    SharedPreferences sp = requireActivity().getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
                    SharedPreferences.Editor myEdit = sp.edit();
                    myEdit.putInt("PRODUCTS_IN_CART", cartItemsCount);
                    myEdit.apply();
                    // The item is marked as applied and the activity's badge gets the same count
                    // that was saved.
                    productJobsAvailable.setInCart(true);
                    ((MainActivity) requireActivity()).setUpCartCount(cartItemsCount);
                }
            }
        }
    });


    /**
     * Method called when the "Apply for Job" button is clicked.
     *
     * @param view View object of the button.
     * @param rootView root view of the fragment.
     */
    public void addToCart(View view,View rootView) {
        // JobConstant.productsInCart is a static list shared across screens. When it holds this
        // item's job details the user has already applied and no request is sent; a null list
        // counts as no applications.
        if (JobConstant.productsInCart != null && JobConstant.productsInCart.contains(productJobsAvailable.getJobDetails())) {
            Toast.makeText(requireActivity(), "Already Applied", Toast.LENGTH_SHORT).show();
        } else {
            ((MainActivity) requireActivity()).showLoading();
            // The view model also receives the success animation view and the card, so it can
            // change them as the request proceeds.
            viewModel.addProductToCart(productJobsAvailable, getContext(),view,rootView,successmsg,material_cardview);
        }
    }

    @Override
    public void scheduleCartReminder() {
        // The flag is the copy taken in setCartReminderStatus when the view was created; this
        // method records the new state only through the view model.
        if (!cartReminderShecduled) {
            // The job waits for a connected network and for a one-minute initial delay, then runs
            // NotificationWorker with the signed-in user name under "username".
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build();

            Data screenData = new Data.Builder()
                    .putString("username",SignInUtil.getSignInUtil().getUserName())
                    .build();

            WorkRequest request = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                    .setInitialDelay(1, TimeUnit.MINUTES)
                    .setInputData(screenData)
                    .setConstraints(constraints)
                    .build();

            // enqueue adds a new one-time request with no unique name, so the flag check above is
            // the only thing that keeps a second request from being queued.
            WorkManager.getInstance(requireActivity()).enqueue(request);
            viewModel.setCartReminderScheduled(true);
        }
    }


    @Override
    public void onExtractDominantColor(int primaryColor ,int secondaryColor) {
        // The colours arrive from ImageAdapter, possibly after the user has left. requireActivity
        // would throw once the fragment is detached, so the colours are applied only while it is
        // attached.
        if (isAdded()) {
            // primaryColor tints the page, tab bar, status bar and navigation; secondaryColor
            // colours the apply button and is the navigation's second colour.
            constraintLayout.setBackgroundColor(primaryColor);
            ((MainActivity) requireActivity()).setStatusBarColor(primaryColor);
            ((MainActivity) requireActivity()).setBottomNavigationColor(primaryColor, secondaryColor);
            btnApplyForJob.setBackgroundColor(secondaryColor);
            // The button text stays white whatever colour the background gets.
            btnApplyForJob.setTextColor(getResources().getColor(android.R.color.white));
            tabLayout.setBackgroundColor(primaryColor);
        }
    }
}
