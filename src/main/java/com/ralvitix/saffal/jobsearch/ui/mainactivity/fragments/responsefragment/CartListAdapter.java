/*
 * Adapter that fills list rows from a list of ProductJobsAvailable in one of two modes chosen by
 * isAdmin. In one mode a row is a job with a numeric salary and a quantity; in the other it is a
 * candidate profile whose salary is parsed from text and whose remove controls become a Call
 * button. The constructor sums the salaries into a total and per-position subtotals, stores them
 * in ResponseViewHolder's static fields and sends the total to the fragment; holders then keep
 * that total current as quantities change. A holder's remove click stores itself in
 * ResponseViewHolder.itemToRemove, which onCartItemsChanged reads to announce the removal.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.responsefragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<ResponseViewHolder> {
    /**
     * Chooses the binding branch, and is passed to each holder, which uses it to decide what its
     * remove controls do.
     */
    boolean isAdmin;
    private Context context;
    private ResponsesFragment responsesFragment;
    private List<ProductJobsAvailable> productJobsAvailableList;
    public ResponseViewHolder itemToRemove;
    private ProductJobsAvailable productJobsAvailableToRemove;
    private int total;
    View fragmentView;
    /**
     * One salary per list position, built in getTotalPrice and shared with the holders.
     */
    private Integer[] subtotalList;

    public CartListAdapter(Context context, ResponsesFragment responsesFragment, List<ProductJobsAvailable> shoppingCartItems, boolean isAdmin) {
        this.context = context;
        this.productJobsAvailableList = shoppingCartItems;
        this.responsesFragment = responsesFragment;
        this.isAdmin = isAdmin;
        // Runs before any row exists, since holder quantity clicks index the subtotal array
        // created here; it also calls responsesFragment, so that must not be null.
        getTotalPrice();
    }

    @Override
    public ResponseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_recyclerview_item, parent, false);
        // Overwritten on each new row, so it refers to the most recently created row view.
        fragmentView = itemView;
        fragmentView.setEnabled(true);
        // Every holder shares this adapter's list and fragment and looks up its item by adapter
        // position when clicked.
        return new ResponseViewHolder(fragmentView, context, isAdmin,productJobsAvailableList,responsesFragment);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ResponseViewHolder viewHolder, int position) {
        if (!isAdmin) {
            viewHolder.more_btn.setVisibility(View.GONE);
            viewHolder.tvDescription.setVisibility(View.VISIBLE);
            viewHolder.more.setVisibility(View.GONE);
            // getJobSalary is an int, so for example 500 shows as ₹500 and also becomes the row's
            // unit price.
            String salary = "₹" + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getJobSalary();
            viewHolder.unitPrice = productJobsAvailableList.get(viewHolder.getAdapterPosition()).getJobSalary();
            // The row starts at quantity 1 below, so its subtotal is one salary.
            viewHolder.productSubtotal = viewHolder.unitPrice;
            viewHolder.productName.setText(productJobsAvailableList.get(viewHolder.getAdapterPosition()).getShopName());
            viewHolder.ja_jobdetails.setText(productJobsAvailableList.get(viewHolder.getAdapterPosition()).getProductCategory());
            viewHolder.ja_jobdate.setText(productJobsAvailableList.get(viewHolder.getAdapterPosition()).getJobDate());
            viewHolder.ja_jobid.setText(productJobsAvailableList.get(viewHolder.getAdapterPosition()).getJobId() + "");
            viewHolder.ja_jobuserid.setText(productJobsAvailableList.get(viewHolder.getAdapterPosition()).getJobUserId());
            viewHolder.price.setText(salary);
            viewHolder.tvDescription.setText(productJobsAvailableList.get(viewHolder.getAdapterPosition()).getJobDescription());
            // Each bind resets the count to 1, matching the one salary per row that getTotalPrice
            // summed.
            viewHolder.quantity.setText("1");
            // A single image URL wins; otherwise the first entry of the images list is loaded, and
            // with neither no load is started.
            if (productJobsAvailableList.get(viewHolder.getAdapterPosition()).getImage() != null) {
                Picasso.get().load(productJobsAvailableList.get(viewHolder.getAdapterPosition()).getImage()).into(viewHolder.productImage);
            } else if (productJobsAvailableList.get(viewHolder.getAdapterPosition()).getImages() != null && productJobsAvailableList.get(viewHolder.getAdapterPosition()).getImages().size() != 0) {
                Picasso.get().load(productJobsAvailableList.get(viewHolder.getAdapterPosition()).getImages().get(0)).into(viewHolder.productImage);
            }
        } else {
            String salary = "₹" + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getSalary();
            // a missing or empty salary counts as 0
            String salaryValue = productJobsAvailableList.get(viewHolder.getAdapterPosition()).getSalary() != null ? productJobsAvailableList.get(viewHolder.getAdapterPosition()).getSalary() : "0";
            // Free-form salary text, e.g. "10,000" or a range, counts as 0 as well.
            try {
                // For example "12000" parses to 12000, and an empty string is swapped for "0"
                // before parsing.
                viewHolder.unitPrice = Integer.parseInt(!salaryValue.equals("") ? salaryValue : "0");
            } catch (NumberFormatException e) {
                viewHolder.unitPrice = 0;
            }
            viewHolder.productName.setText(productJobsAvailableList.get(viewHolder.getAdapterPosition()).getName());
            // Categories are joined with a newline after each one, so Driver and Cook give two
            // lines; a null list leaves the text empty.
            List<String> skillsList = productJobsAvailableList.get(viewHolder.getAdapterPosition()).getJobCategoriesInterested();
            String jobcategories = "";
            if (skillsList != null) {
                int i = 0;
                while (i < skillsList.size()) {
                    String skill = skillsList.get(i);
                    jobcategories += skill + "\n";
                    i++;
                }
            }
            viewHolder.ja_jobdetails.setText(jobcategories);
            viewHolder.price.setText(salary);
            // Candidate mode puts the whole profile in the description, one labelled field per
            // paragraph, separated by blank lines.
            viewHolder.tvDescription.setText("Gender : " + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getGender() + "\n\n" +
                    "Nationality : " + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getNationality() + "\n\n" +
                    "Contact : " + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getMobile() + "\n\n" +
                    "Email : " + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getEmail() + "\n\n" +
                    "State : " + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getState() + "\n\n" +
                    "Place : " + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getCity() + "\n\n" +
                    "Address : " + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getAddress() + "\n\n" +
                    "About : " + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getAboutYourself() + "\n\n" +
                    "Education : " + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getEducation() + "\n\n" +
                    "Work Experience : " + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getWorkExperience() + "\n\n" +
                    "Previous Company : " + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getCompanyname() + "\n\n" +
                    "Job Profile : " + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getJobprofile() + "\n\n" +
                    "Salary Expected : " + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getSalary() + "\n\n" +
                    "Description : " + productJobsAvailableList.get(viewHolder.getAdapterPosition()).getDescription() + "\n\n" + "");
            // The remove label becomes Call; in admin mode the holder's click on it dials the
            // candidate instead of removing the row.
            viewHolder.remove.setText("Call");
            viewHolder.remove.setTextSize(25);

            // Returning false leaves the touch unconsumed, so the click listener set in the holder
            // still fires.
            viewHolder.remove.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            viewHolder.removeItem.setImageResource(R.color.fui_transparent);
            viewHolder.removeItem.setBackground(context.getDrawable(R.drawable.call));
            // Layout params are in pixels, so the button becomes 100 by 100 px whatever the screen
            // density.
            viewHolder.removeItem.getLayoutParams().height = 100;
            viewHolder.removeItem.getLayoutParams().width = 100;
            viewHolder.quantity.setText("1");
            viewHolder.ja_jobdate.setText(productJobsAvailableList.get(viewHolder.getAdapterPosition()).getJobDate());
            viewHolder.ja_jobid.setText(productJobsAvailableList.get(viewHolder.getAdapterPosition()).getJobId() + "");
            viewHolder.ja_jobuserid.setText(productJobsAvailableList.get(viewHolder.getAdapterPosition()).getJobUserId());
            if (productJobsAvailableList.get(viewHolder.getAdapterPosition()).getImage() != null) {
                Picasso.get().load(productJobsAvailableList.get(viewHolder.getAdapterPosition()).getImage()).into(viewHolder.productImage);
            } else if (productJobsAvailableList.get(viewHolder.getAdapterPosition()).getImages() != null  && productJobsAvailableList.get(viewHolder.getAdapterPosition()).getImages().size() != 0){

                Picasso.get().load(productJobsAvailableList.get(viewHolder.getAdapterPosition()).getImages().get(0)).into(viewHolder.productImage);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Read from the live list, so a removal from it must be matched by a notify call such as
        // the one in onCartItemsChanged.
        return productJobsAvailableList.size();
    }


    /**
     * Must run only after a holder's remove click has set ResponseViewHolder.itemToRemove,
     * otherwise that static is null. The removed item must already be gone from the list so the
     * item count matches the notification.
     */
    public void onCartItemsChanged(boolean isEmpty) {
        this.itemToRemove = ResponseViewHolder.itemToRemove;
        notifyItemRemoved(itemToRemove.getAdapterPosition());
    }

    /**
     * Example: salaries 500 and 700 give subtotals [500, 700] and total 1200, which is sent to the
     * fragment; each row counts at quantity 1. The array and total are replaced, not adjusted, so
     * calling this again discards every quantity change.
     */
    public void getTotalPrice(){
        total = 0;
        subtotalList = new Integer[productJobsAvailableList.size()];
        for(int i = 0; i<productJobsAvailableList.size(); i++){
            subtotalList[i] = productJobsAvailableList.get(i).getJobSalary();
            total += productJobsAvailableList.get(i).getJobSalary();
        }
        // Shared statics: every holder adds to and subtracts from these same values.
        ResponseViewHolder.total = total;
        ResponseViewHolder.subtotalList = subtotalList;
        responsesFragment.updateTotalPrice(total);
    }
}
