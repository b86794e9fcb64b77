/*
 * Opens the app's single screen by putting a LotteryFragment into the layout's container.
 */
package app.lottery;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import xmaxsoft.pennsylvanialottery.R;

/** Launcher activity: hosts the game screen, LotteryFragment, in its one container. */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new LotteryFragment())
                    .commit();
        }
    }
}
