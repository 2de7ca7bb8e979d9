/*
 * Row holder for the responses list: it looks up the row's views and wires their clicks. The two
 * expand controls toggle the description. Increment and decrement change the quantity, set the
 * row's subtotal to unit price times quantity and pass it to updateTotal, which adjusts the total
 * shared with every other row through static fields. The remove controls either hand the row to
 * the fragment for removal, recording it in the static itemToRemove, or, for an admin, call the
 * candidate's ten-character mobile number once CALL_PHONE is granted. Items are looked up by
 * adapter position at click time.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.responsefragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;

import java.util.List;

import www.sanju.motiontoast.MotionToast;

/**
 * One row of the list. The total and the subtotal array are shared by every row; the adapter
 * sets them in getTotalPrice.
 */
class ResponseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView productImage;
    /**
     * Set by the adapter on each bind; every quantity change multiplies it.
     */
    int unitPrice;
    /**
     * unitPrice times the current quantity; removeItem subtracts it from the total.
     */
    int productSubtotal = 0;
    View fragmentView;
    Context context;
    boolean isAdmin;
    /**
     * Static, so it holds the last row whose remove control was clicked, across all rows; the
     * adapter's onCartItemsChanged reads it.
     */
    public static ResponseViewHolder itemToRemove;
    private List<ProductJobsAvailable> productJobsAvailableList;
    private ProductJobsAvailable productJobsAvailableToRemove;
    private ResponsesFragment responsesFragment;
    TextView productName, price;
    TextView ja_jobdetails;
    TextView ja_jobdate;
    TextView ja_jobid;
    TextView ja_jobuserid;
    EditText quantity;
    ImageButton increment, decrement;
    TextView tvDescription;
    ImageButton removeItem, more_btn;
    TextView more, remove;
    static int total;
    /**
     * Indexed by adapter position, one slot per list item, as sized in the adapter's
     * getTotalPrice.
     */
    static Integer[] subtotalList;

    public ResponseViewHolder(View itemView, Context context, boolean isAdmin, List<ProductJobsAvailable> productJobsAvailableList, ResponsesFragment responsesFragment) {
        super(itemView);
        this.context = context;
        this.isAdmin = isAdmin;
        this.productJobsAvailableList = productJobsAvailableList;
        productImage = itemView.findViewById(R.id.item_product_image);
        this.responsesFragment = responsesFragment;
        productName = itemView.findViewById(R.id.ja_shopname);
        // Routes to onClick below, which toasts the view's numeric id.
        productName.setOnClickListener(this);
        ja_jobdetails = itemView.findViewById(R.id.ja_jobdetails);
        ja_jobdate = itemView.findViewById(R.id.ja_jobdate);
        ja_jobid = itemView.findViewById(R.id.ja_jobid);
        ja_jobuserid = itemView.findViewById(R.id.ja_jobuserid);
        price = itemView.findViewById(R.id.ja_salary);
        increment = itemView.findViewById(R.id.increment);
        decrement = itemView.findViewById(R.id.decrement);
        tvDescription = itemView.findViewById(R.id.ja_description);
        quantity = itemView.findViewById(R.id.count);
        removeItem = itemView.findViewById(R.id.remove_btn);
        more_btn = itemView.findViewById(R.id.more_btn);
        more = itemView.findViewById(R.id.more);
        remove = itemView.findViewById(R.id.remove);

        // This handler and the one on more_btn do the same toggle, so either control flips the
        // description and keeps the label and icon in step.
        more.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                if (tvDescription.getVisibility() == View.VISIBLE) {
                    tvDescription.setVisibility(View.GONE);
                    more.setText("Show More");
                    Drawable myDrawable = itemView.getResources().getDrawable(R.drawable.icon_expand_more);
                    more_btn.setImageDrawable(myDrawable);
                } else {
                    tvDescription.setVisibility(View.VISIBLE);
                    more.setText("Hide");
                    Drawable myDrawable = itemView.getResources().getDrawable(R.drawable.icon_expand_less);
                    more_btn.setImageDrawable(myDrawable);
                }
            }
        });

        more_btn.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                if (tvDescription.getVisibility() == View.VISIBLE) {
                    tvDescription.setVisibility(View.GONE);
                    more.setText("Show More");
                    Drawable myDrawable = itemView.getResources().getDrawable(R.drawable.icon_expand_more);
                    more_btn.setImageDrawable(myDrawable);
                } else {
                    tvDescription.setVisibility(View.VISIBLE);
                    more.setText("Hide");
                    Drawable myDrawable = itemView.getResources().getDrawable(R.drawable.icon_expand_less);
                    more_btn.setImageDrawable(myDrawable);
                }
            }
        });
        increment.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                // Example: unitPrice 500 with quantity going from 2 to 3 gives subtotal 1500. That
                // number replaces the description text.
                int quantityInt = typedQuantity() + 1;
                productSubtotal = unitPrice * quantityInt;
                quantity.setText(Integer.toString(quantityInt));
                tvDescription.setText(Integer.toString(productSubtotal));
                // The adapter position is the slot in subtotalList whose old value is swapped out.
                updateTotal(getAdapterPosition(), productSubtotal);
            }
        });
        decrement.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {
                // The quantity stops at 1; the remove controls take a row away.
                int quantityInt = typedQuantity() - 1;
                // An empty field reads as 0, so a press then gives -1 and also returns.
                if (quantityInt < 1) {
                    return;
                }
                productSubtotal = unitPrice * quantityInt;
                quantity.setText(Integer.toString(quantityInt));
                tvDescription.setText(Integer.toString(productSubtotal));
                updateTotal(getAdapterPosition(), productSubtotal);
            }
        });
        removeItem.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                if (!isAdmin) {
                    // Set before the fragment call so code that reads
                    // ResponseViewHolder.itemToRemove during or after it, such as the adapter's
                    // onCartItemsChanged, finds this row.
                    itemToRemove = ResponseViewHolder.this;
                    productJobsAvailableToRemove = productJobsAvailableList.get(getAdapterPosition());
                    responsesFragment.updateProductsInCart(productJobsAvailableToRemove, v, fragmentView);
                    // Example: total 2200 and this row's subtotal 1500 leave 700, which the
                    // fragment then receives.
                    total -= itemToRemove.productSubtotal;
                    responsesFragment.updateTotalPrice(total);
                } else {
                    // Only a number whose text is exactly ten characters is dialled;
                    // String.valueOf turns a null mobile into "null", which fails the length test
                    // and shows the toast.
                    if (String.valueOf(productJobsAvailableList.get(getAdapterPosition()).getMobile()) != "" && String.valueOf(productJobsAvailableList.get(getAdapterPosition()).getMobile()).length() == 10) {
                        // Without the permission this only asks for it, with request code 1, and
                        // places no call; the user must tap again once it is granted.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // The cast requires the adapter's context to be an Activity.
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        } else {
                            // ACTION_CALL starts the call directly rather than opening the dialer,
                            // which is why CALL_PHONE is checked first.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + productJobsAvailableList.get(getAdapterPosition()).getMobile()));
                            context.startActivity(intent);
                        }
                    } else {
                        MotionToast.Companion.createColorToast((Activity) context, "Number Not Available, Click on Apply for Job", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(context, R.font.helvetica_regular));
                    }
                }
            }
        });

        remove.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {
                // Same as removeItem, except that the non-admin path here leaves the shared total
                // unchanged.
                if (!isAdmin) {
                    itemToRemove = ResponseViewHolder.this;
                    productJobsAvailableToRemove = productJobsAvailableList.get(getAdapterPosition());
                    responsesFragment.updateProductsInCart(productJobsAvailableToRemove, v, fragmentView);
                } else {
                    if (String.valueOf(productJobsAvailableList.get(getAdapterPosition()).getMobile()) != "" && String.valueOf(productJobsAvailableList.get(getAdapterPosition()).getMobile()).length() == 10) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + productJobsAvailableList.get(getAdapterPosition()).getMobile()));
                            context.startActivity(intent);
                        }
                    } else {
                        MotionToast.Companion.createColorToast((Activity) context, "Number Not Available, Click on Apply for Job", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(context, R.font.helvetica_regular));
                    }
                }
            }
        });


    }

    /**
     * Only productName uses this listener; it shows the clicked view's id.
     */
    @Override
    public void onClick(View v) {
        Toast.makeText(context, v.getId() + "", Toast.LENGTH_SHORT).show();
    }


    public void testing() {
        Toast.makeText(context, "OK", Toast.LENGTH_LONG).show();
    }

    /**
     * The quantity in the field; an empty or unreadable one counts as 0.
     */
    private int typedQuantity() {
        try {
            return Integer.parseInt(quantity.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Replaces the row's old subtotal with the new one. Example: total 1200 and subtotalList[0]
     * 500, with a new subtotal of 1500 at position 0, give 1200 - 500 + 1500 = 2200; the slot
     * becomes 1500 and the fragment receives 2200. The position must lie within the array, so a
     * row without an adapter position (-1) would throw.
     */
    public void updateTotal(int position, int productSubtotal) {
        total = total - subtotalList[position] + productSubtotal;
        subtotalList[position] = productSubtotal;
        responsesFragment.updateTotalPrice(total);
    }
}
