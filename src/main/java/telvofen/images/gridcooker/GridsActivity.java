/*
 * Fills a flow layout with image buttons, one per grid design, grouped by photo count, and loads a
 * banner ad. onCreate inflates the layout, starts Mobile Ads, requests the ad, then calls
 * addGridButtons once per photo count, which builds each button through getButton.
 */
package telvofen.images.gridcooker;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class GridsActivity extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grids);

        // The completion callback is empty, so the ad request below is sent without waiting for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        // Must run after setContentView, since the ad view comes from that inflated layout.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Call order sets button order in the layout. The last argument is how many grid images
        // exist for that photo count.
        addGridButtons(R.id.flow_layout, 2, 6);
        addGridButtons(R.id.flow_layout, 3, 28);
        addGridButtons(R.id.flow_layout, 4, 43);
        addGridButtons(R.id.flow_layout, 5, 14);
    }

    /**
     * Appends buttons for grids 1 through nImages in order, and adds none when nImages is below 1.
     * For example, (flow_layout, 2, 6) adds 2*1 through 2*6.
     */
    private void addGridButtons(int flowLayoutId, int nPhotos, int nImages) {

        FlowLayout flowLayout = this.findViewById(flowLayoutId);

        for(int gridNumber=1; gridNumber<=nImages; gridNumber++) {

            flowLayout.addView(getButton(nPhotos, gridNumber));
        }
    }

    private View getButton(int nPhotos, int gridNumber) {

        // Create a button:
        ImageButton button = new ImageButton(this);
        // Encodes the grid as "photos*grid", for example "4*12".
        button.setContentDescription(nPhotos + "*" + gridNumber);
        button.setClickable(true);
        button.setOnClickListener(new Button_Clicker(this));
        button.setPadding(5, 5, 5 ,5);

        // Looks up a drawable by name, such as grid4_12 for 4 photos and grid 12; getIdentifier
        // returns 0 when no such drawable exists, so each nImages must match the drawables
        // present.
        button.setImageResource(getResources().getIdentifier("telvofen.images.gridcooker:drawable/grid" + nPhotos + "_" + gridNumber, null, null));

        return button;
    }

}
