/*
 * Connects WriteDataActivity to its layout. The constructor looks up each bound view by id and
 * casts it into the activity's field. For the eleven image tiles and the submit button, it also
 * installs a debouncing listener that forwards to onViewClicked. Each clickable view is kept in a
 * private field so that unbind can detach its listener later. unbind clears the activity's fields
 * and these listeners; a second call throws because target is already null.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.liushi.R;
import com.test.liushi.widget.GeneralEditText;

public class WriteDataActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is the marker unbind checks in order to reject a second
     * call.
     */
    private WriteDataActivity target;

    /**
     * These clickable views are held only so that unbind can remove their listeners; nothing else
     * reads them.
     */
    private View clickIvImage;
    private View clickIvIdCardFront;
    private View clickIvIdCardReverse;
    private View clickIvDriving;
    private View clickIvTravelFront;
    private View clickIvTravelReverse;
    private View clickIvNetDriving;
    private View clickIvNetTravel;
    private View clickIvTraffic;
    private View clickIvInsurance;
    private View clickIvCar;
    private View clickButton;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required-view lookups fail.
     */
    public WriteDataActivity_ViewBinding(WriteDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type makes these Utils calls throw. The message includes
     * the given description, such as "field 'writeDataIvCar'", which shows which binding failed.
     */
    public WriteDataActivity_ViewBinding(final WriteDataActivity target, View source) {
        this.target = target;

        View view;
        // The name field has no click handler, so it is found and cast in one step and no view is
        // stored for it.
        target.writeDataEtName = Utils.findRequiredViewAsType(source, R.id.write_data_et_name, "field 'writeDataEtName'", GeneralEditText.class);
        // A single lookup serves both the field assignment and the click listener, which is why
        // the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.write_data_iv_image, "field 'writeDataIvImage' and method 'onViewClicked'");
        target.writeDataIvImage = Utils.castView(view, R.id.write_data_iv_image, "field 'writeDataIvImage'", ImageView.class);
        clickIvImage = view;
        // DebouncingOnClickListener ignores further clicks on the bound views until the main
        // thread re-enables them after the first click. This stops a fast double tap from starting
        // two photo picks or two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener passes along the clicked view itself, and onViewClicked switches
                // on its id to choose the action.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.write_data_iv_id_card_front, "field 'writeDataIvIdCardFront' and method 'onViewClicked'");
        target.writeDataIvIdCardFront = Utils.castView(view, R.id.write_data_iv_id_card_front, "field 'writeDataIvIdCardFront'", ImageView.class);
        clickIvIdCardFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.write_data_iv_id_card_reverse, "field 'writeDataIvIdCardReverse' and method 'onViewClicked'");
        target.writeDataIvIdCardReverse = Utils.castView(view, R.id.write_data_iv_id_card_reverse, "field 'writeDataIvIdCardReverse'", ImageView.class);
        clickIvIdCardReverse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.write_data_iv_driving, "field 'writeDataIvDriving' and method 'onViewClicked'");
        target.writeDataIvDriving = Utils.castView(view, R.id.write_data_iv_driving, "field 'writeDataIvDriving'", ImageView.class);
        clickIvDriving = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.write_data_iv_travel_front, "field 'writeDataIvTravelFront' and method 'onViewClicked'");
        target.writeDataIvTravelFront = Utils.castView(view, R.id.write_data_iv_travel_front, "field 'writeDataIvTravelFront'", ImageView.class);
        clickIvTravelFront = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.write_data_iv_travel_reverse, "field 'writeDataIvTravelReverse' and method 'onViewClicked'");
        target.writeDataIvTravelReverse = Utils.castView(view, R.id.write_data_iv_travel_reverse, "field 'writeDataIvTravelReverse'", ImageView.class);
        clickIvTravelReverse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.write_data_iv_net_driving, "field 'writeDataIvNetDriving' and method 'onViewClicked'");
        target.writeDataIvNetDriving = Utils.castView(view, R.id.write_data_iv_net_driving, "field 'writeDataIvNetDriving'", ImageView.class);
        clickIvNetDriving = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.write_data_iv_net_travel, "field 'writeDataIvNetTravel' and method 'onViewClicked'");
        target.writeDataIvNetTravel = Utils.castView(view, R.id.write_data_iv_net_travel, "field 'writeDataIvNetTravel'", ImageView.class);
        clickIvNetTravel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.write_data_iv_traffic, "field 'writeDataIvTraffic' and method 'onViewClicked'");
        target.writeDataIvTraffic = Utils.castView(view, R.id.write_data_iv_traffic, "field 'writeDataIvTraffic'", ImageView.class);
        clickIvTraffic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.write_data_iv_insurance, "field 'writeDataIvInsurance' and method 'onViewClicked'");
        target.writeDataIvInsurance = Utils.castView(view, R.id.write_data_iv_insurance, "field 'writeDataIvInsurance'", ImageView.class);
        clickIvInsurance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.write_data_iv_car, "field 'writeDataIvCar' and method 'onViewClicked'");
        target.writeDataIvCar = Utils.castView(view, R.id.write_data_iv_car, "field 'writeDataIvCar'", ImageView.class);
        clickIvCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button is bound as a TextView, so castView throws if the layout's view is not
        // assignable to TextView.
        view = Utils.findRequiredView(source, R.id.write_data_button, "field 'writeDataButton' and method 'onViewClicked'");
        target.writeDataButton = Utils.castView(view, R.id.write_data_button, "field 'writeDataButton'", TextView.class);
        clickButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Call this at most once. Afterwards, the activity's bound fields are null and must not be
     * used.
     */
    @Override
    public void unbind() {
        WriteDataActivity target = this.target;
        // The guard runs before anything is cleared, so a repeated call throws and changes
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first so that any later call hits the guard, while the local copy
        // is still used below.
        this.target = null;

        // Nulling the fields drops the activity's references to the views. Code that runs after
        // this, such as a late upload callback in showPhoto, would find its tile field null.
        target.writeDataEtName = null;
        target.writeDataIvImage = null;
        target.writeDataIvIdCardFront = null;
        target.writeDataIvIdCardReverse = null;
        target.writeDataIvDriving = null;
        target.writeDataIvTravelFront = null;
        target.writeDataIvTravelReverse = null;
        target.writeDataIvNetDriving = null;
        target.writeDataIvNetTravel = null;
        target.writeDataIvTraffic = null;
        target.writeDataIvInsurance = null;
        target.writeDataIvCar = null;
        target.writeDataButton = null;

        // Listeners are removed through the stored views because the activity's fields were nulled
        // just above. Each anonymous listener captures target, so a view that keeps its listener
        // would still reach the activity.
        clickIvImage.setOnClickListener(null);
        clickIvImage = null;
        clickIvIdCardFront.setOnClickListener(null);
        clickIvIdCardFront = null;
        clickIvIdCardReverse.setOnClickListener(null);
        clickIvIdCardReverse = null;
        clickIvDriving.setOnClickListener(null);
        clickIvDriving = null;
        clickIvTravelFront.setOnClickListener(null);
        clickIvTravelFront = null;
        clickIvTravelReverse.setOnClickListener(null);
        clickIvTravelReverse = null;
        clickIvNetDriving.setOnClickListener(null);
        clickIvNetDriving = null;
        clickIvNetTravel.setOnClickListener(null);
        clickIvNetTravel = null;
        clickIvTraffic.setOnClickListener(null);
        clickIvTraffic = null;
        clickIvInsurance.setOnClickListener(null);
        clickIvInsurance = null;
        clickIvCar.setOnClickListener(null);
        clickIvCar = null;
        clickButton.setOnClickListener(null);
        clickButton = null;
    }
}
