/*
 * Lets the user pick a lottery game, remembers that choice across launches, and draws random
 * numbers shaped to the chosen game onto animated ball views. onCreateView binds the views, fills
 * both spinners, restores the saved game index from a private file and attaches all listeners.
 * Choosing a game saves its index, resets the balls and lays out the right number of visible balls
 * for that game. Tapping the play button maps the game name to an index again, draws numbers with
 * pickUniqueSorted, pickRandomNumbers or randomInt, and writes them onto balls. Writing numbers
 * never changes which balls are visible, so a game must be selected and laid out before play gives
 * a sensible display.
 */
package app.lottery;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import xmaxsoft.pennsylvanialottery.R;

public class LotteryFragment extends Fragment {

    /**
     * spinner1 holds the game names from list1; spinner2 holds the ball count that only the three
     * count-driven games read.
     */
    public Spinner spinner1, spinner2;
    /**
     * Ball views. Wherever a second row is used, tv1 to tv6 go with liLay1 and tv8 to tv13 go with
     * liLay2; tv7 and tv14 appear in none of the layouts below.
     */
    public TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14;
    public List<String> list1;
    public List<String> list2;
    public ImageButton ibtnOyna, ibtnOpenSpn1, ibtnOpenSpn2, ibtnHelp;
    public ImageView ivGame;
    public Animation anim1,anim2;
    public Animation[] myAnim;
    /**
     * All fourteen ball views in order, so resetBalls and showOnlyBalls can treat every ball the
     * same way. It must be filled before either of them runs.
     */
    public TextView[] myTXT;
    public LinearLayout liLay1, liLay2;

    /**
     * Points at fname inside the app's private files directory. The file holds one line: the
     * decimal position of the chosen game in list1.
     */
    public File f;
    public String fname="db.palt";
    /**
     * Fallback position in list1 used when no saved file exists; 5 selects the sixth name in the
     * list.
     */
    public int selectedGame =5;

    /** On Create */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every ball, spinner, button and row field below is looked up in this inflated view. Each
        // must exist in the layout, or the later calls on it throw NullPointerException.
        View view= inflater.inflate(R.layout.act_oyna, container, false);

        // Ad
        AdView mAdView = view.findViewById(R.id.adView);
        // Builds one ad request that marks two device ids as test devices, then loads the banner
        // once when the view is created.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID_1")
                .addTestDevice("YOUR_TEST_DEVICE_ID_2")
                .build();
        mAdView.loadAd(adRequest);

        ibtnOyna = view.findViewById(R.id.ibtnOyna);
        ibtnOpenSpn1 = view.findViewById(R.id.ibtnOpenSpn1);
        ibtnOpenSpn2 = view.findViewById(R.id.ibtnOpenSpn2);
        ibtnHelp = view.findViewById(R.id.ibtnHelp);

        //load textViews
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        tv5 = view.findViewById(R.id.tv5);
        tv6 = view.findViewById(R.id.tv6);
        tv7 = view.findViewById(R.id.tv7);
        tv8 = view.findViewById(R.id.tv8);
        tv9 = view.findViewById(R.id.tv9);
        tv10 = view.findViewById(R.id.tv10);
        tv11 = view.findViewById(R.id.tv11);
        tv12 = view.findViewById(R.id.tv12);
        tv13 = view.findViewById(R.id.tv13);
        tv14 = view.findViewById(R.id.tv14);

        // This array has to be built before the resetBalls call further down, because resetBalls
        // loops over it.
        myTXT = new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9,
                tv10, tv11, tv12, tv13, tv14};

        liLay1 = view.findViewById(R.id.liLay1);
        liLay2 = view.findViewById(R.id.liLay2);

        spinner1 = view.findViewById(R.id.spnGames);

        spinner2 = view.findViewById(R.id.spnAdet);

        //create arraylist for game names
        list1 = new ArrayList<>();
        list1.add("Cash 5");
        list1.add("Cash4Life");
        list1.add("Derby Cash");
        list1.add("Keno");
        list1.add("Match 6");
        list1.add("Mega Millions");
        list1.add("Millionaire Raffle");
        list1.add("Neon Keno");
        list1.add("Pick 2 Day");
        list1.add("Pick 2 Evening");
        list1.add("Pick 3 Day");
        list1.add("Pick 3 Evening");
        list1.add("Pick 4 Day");
        list1.add("Pick 4 Evening");
        list1.add("Pick 5 Day");
        list1.add("Pick 5 Evening");
        list1.add("Powerball");
        list1.add("Red Hot Keno");
        list1.add("Treasure Hunt");
        list1.add("Xpress Car Racing");

        // Positions in list1 are what saveSelection stores and what selectedGame indexes.
        // Reordering the list changes which game a saved index restores. The name switches below
        // match by text, so they do not depend on the order.
        ArrayAdapter<String> dataAdapter1= new ArrayAdapter<>(requireContext(), R.layout.myspin_games, list1);
        spinner1.setAdapter(dataAdapter1);

        //create arraylist for ball counts
        String [] ballCounts= {"1", "2", "3", "4", "5", "6", "7", "8", "9" ,"10"};

        // Arrays.asList gives a fixed-size list backed by ballCounts, so adding or removing items
        // throws UnsupportedOperationException. Entries must stay plain decimal numbers because
        // the selected item is passed to Integer.parseInt.
        list2= Arrays.asList(ballCounts);
        final ArrayAdapter<String> dataAdapter2= new ArrayAdapter<>(requireContext(), R.layout.myspin_adet, list2);
        spinner2.setAdapter(dataAdapter2);

        //find our layout views
        ivGame=view.findViewById(R.id.ivGame);

        // Balls start gray, empty and hidden, and stay that way until a game selection lays out
        // the visible ones.
        resetBalls();
        for (TextView tv:myTXT) {
            tv.setGravity(Gravity.CENTER);   //center numbers
            tv.setVisibility(View.INVISIBLE);//hide textViews, their time to show
        }

        //put all animations in array
        myAnim= new Animation[]{
                AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_rotate1),
                AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_rotate2),
                AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_rotate3),
                AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_rotate4),
                AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_rotate5),
                AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_rotate6),
                AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_rotate7),
                AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_rotate8),
                AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_rotate9),
                AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_rotate10),
                AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_rotate11),
                AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_rotate12)
        };

        //play button animations [rotate]
        anim1= AnimationUtils.loadAnimation(requireContext(), R.anim.rotate);
        ibtnOyna.startAnimation(anim1);

        //play button animations [bounce]
        anim2 = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_button);
        // Built with the same parameters that bounceButton, bounceImage and bounceView use. This
        // keeps the play-button bounce consistent with the other bounces.
        BounceInterpolator interpolator = new BounceInterpolator(0.05, 80);
        anim2.setInterpolator(interpolator);

        //read last saved selection from file
        f = new File(requireContext().getFilesDir(), fname);

        // Neither branch calls the listener directly. The listener is attached afterwards, and the
        // spinner reports its current selection to it when it lays out, so the restored or default
        // game still gets its balls drawn.
        if (!f.exists()) {
            //not exist, show default selection
            spinner1.setSelection(selectedGame);

        }
        else {
            //already saved a file, show selected index
            if (f.exists()) {
                // Reads only the first line and parses it as an int. An empty file, non-numeric
                // text or a read failure all land in the catch and only show a dialog, leaving
                // spinner1 at its first item.
                try {
                    FileReader fReader = new FileReader(f);
                    BufferedReader bReader = new BufferedReader(fReader);
                    String ozet = bReader.readLine();
                    bReader.close();

                    spinner1.setSelection(Integer.parseInt(ozet));

                } catch (Exception e) {
                    showMessage("File Reading Error");
                }
            }
        }

        // Runs on every game change, including the initial one. It saves the position, clears the
        // balls, sets the game image and picks the ball layout.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                ibtnOyna.startAnimation(anim1);
				
				// A failed save is only printed, so the UI update below still happens; the next
				// launch then restores whatever the file held before.
				try {
                    saveSelection();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                String game = spinner1.getSelectedItem().toString();
                // Read here because the count-driven cases need it. The spinner entries are plain
                // digits, so parseInt succeeds.
                int ballCount= Integer.parseInt(spinner2.getSelectedItem().toString());

                // Must run before the bonus-ball cases recolor tv6. resetBalls paints every ball
                // gray with black text, so doing it afterwards would wipe the bonus color.
                resetBalls();
                // A name missing from the switch leaves -1, which no case in the next switch
                // handles, so only the reset above takes effect.
                int gameNum= -1;	//no game matched yet

                //name to index
                switch (game) 
				{
                    case "Cash 5": gameNum= 0; break;
                    case "Cash4Life": gameNum= 1; break;
                    case "Derby Cash": gameNum= 2; break;
                    case "Keno": gameNum= 3; break;
                    case "Match 6": gameNum= 4; break;
                    case "Mega Millions": gameNum= 5; break;
                    case "Millionaire Raffle": gameNum= 6; break;
                    case "Neon Keno": gameNum = 7; break;
                    case "Pick 2 Day": gameNum = 8; break;
                    case "Pick 2 Evening": gameNum = 9; break;
                    case "Pick 3 Day": gameNum = 10; break;
                    case "Pick 3 Evening": gameNum = 11; break;
                    case "Pick 4 Day": gameNum = 12; break;
                    case "Pick 4 Evening": gameNum = 13; break;
                    case "Pick 5 Day": gameNum = 14; break;
                    case "Pick 5 Evening": gameNum = 15; break;
                    case "Powerball": gameNum = 16; break;
                    case "Red Hot Keno": gameNum = 17; break;
                    case "Treasure Hunt": gameNum = 18; break;
                    case "Xpress Car Racing": gameNum = 19; break;
                }

                //name to logo id and game
                switch (gameNum) {

                    case 0:	loadGameImage(ivGame,R.drawable.game_cash5); //(imageView, image)
                        showFiveBalls();
                        break;

                    case 1:	//Cash4Life
                        loadGameImage(ivGame,R.drawable.game_cash4life);
                        // Gives the sixth ball a distinct bonus look: a colored background with
                        // white text.
                        tv6.setBackgroundResource(R.drawable.ball_green_192_opt);
                        tv6.setTextColor(Color.WHITE);
                        showSixBallsBonus();
                        break;

                    case 2: loadGameImage(ivGame,R.drawable.game_derbycash);
                        showFourBalls();
                        break;

                    case 3: loadGameImage(ivGame,R.drawable.game_keno);
                        // Assigns dataAdapter2 to spinner2 again. The count itself comes from
                        // ballCount, which was read above before this call.
                        spinner2.setAdapter(dataAdapter2);
                        showBallsForCount(ballCount);
                        break;

                    case 4: loadGameImage(ivGame,R.drawable.game_match6);
                        showMatchSixBalls();
                        break;

                    case 5: //Mega Millions
                        loadGameImage(ivGame,R.drawable.game_megamillions);
                        tv6.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        tv6.setTextColor(Color.WHITE);
                        showSixBallsBonus();
                        break;

                    case 6: loadGameImage(ivGame,R.drawable.game_millionaireruffle);
                        showMatchSixBalls();
                        break;

                    case 7: loadGameImage(ivGame,R.drawable.game_neonkeno);
                        spinner2.setAdapter(dataAdapter2);
                        showBallsForCount(ballCount);
                        break;

                    case 8: loadGameImage(ivGame,R.drawable.game_pick2_day);
                        showTwoBalls();
                        break;

                    case 9:	loadGameImage(ivGame,R.drawable.game_pick2_evening);
                        showTwoBalls();
                        break;

                    case 10:loadGameImage(ivGame,R.drawable.game_pick3_day);
                        showThreeBalls();
                        break;

                    case 11:loadGameImage(ivGame,R.drawable.game_pick3_evening);
                        showThreeBalls();
                        break;

                    case 12:loadGameImage(ivGame,R.drawable.game_pick4_day);
                        showFourBalls();
                        break;

                    case 13:loadGameImage(ivGame,R.drawable.game_pick4_evening);
                        showFourBalls();
                        break;

                    case 14: loadGameImage(ivGame,R.drawable.game_pick5_day);
                        showFiveBalls();
                        break;

                    case 15: loadGameImage(ivGame,R.drawable.game_pick5_evening);
                        showFiveBalls();
                        break;

                    case 16: //Powerball
                        loadGameImage(ivGame,R.drawable.game_powerball);
                        tv6.setBackgroundResource(R.drawable.ball_red_192_opt);
                        tv6.setTextColor(Color.WHITE);
                        showSixBallsBonus();
                        break;

                    case 17: loadGameImage(ivGame,R.drawable.game_redhotkeno);
                        spinner2.setAdapter(dataAdapter2);
                        showBallsForCount(ballCount);
                        break;

                case 18: loadGameImage(ivGame,R.drawable.game_treasurehunt);
                        showFiveBalls();
                        break;

                    case 19: loadGameImage(ivGame,R.drawable.game_xpresscarracing);
                        showThreeBalls();
                        break;

                }//end of switch

            }//end of onItemSelected

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });//end of spinner1 listener

        //let there be an action for the magic play ball
        ibtnOyna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the shared anim2, so a repeat tap restarts the same bounce on the play
                // button.
                ibtnOyna.startAnimation(anim2);
                int gameNum=-1;
                String game = spinner1.getSelectedItem().toString();
                // Read on every tap, but only the three count-driven cases below use it.
                int ballCount= Integer.parseInt(spinner2.getSelectedItem().toString());

                //name to index
                    switch (game)
                            {
                            case "Cash 5": gameNum= 0; break;
                            case "Cash4Life": gameNum= 1; break;
                            case "Derby Cash": gameNum= 2; break;
                            case "Keno": gameNum= 3; break;
                            case "Match 6": gameNum= 4; break;
                            case "Mega Millions": gameNum= 5; break;
                            case "Millionaire Raffle": gameNum= 6; break;
                            case "Neon Keno": gameNum = 7; break;
                            case "Pick 2 Day": gameNum = 8; break;
                            case "Pick 2 Evening": gameNum = 9; break;
                            case "Pick 3 Day": gameNum = 10; break;
                            case "Pick 3 Evening": gameNum = 11; break;
                            case "Pick 4 Day": gameNum = 12; break;
                            case "Pick 4 Evening": gameNum = 13; break;
                            case "Pick 5 Day": gameNum = 14; break;
                            case "Pick 5 Evening": gameNum = 15; break;
                            case "Powerball": gameNum = 16; break;
                            case "Red Hot Keno": gameNum = 17; break;
                            case "Treasure Hunt": gameNum = 18; break;
                            case "Xpress Car Racing": gameNum = 19; break;
                            }

                // Each case fills only the balls that onItemSelected made visible for that game.
                // An unmatched game stays at -1 and draws nothing.
                switch (gameNum)
                        {

                        case 0: // Cash 5

                            showFiveNumbers(pickUniqueSorted(1,43,5));// Pick 5 numbers between 1-43

                            break;

                        case 1:	//Cash4Life

                            // The bonus comes from a separate draw. It can equal one of the five
                            // main numbers, for example 3 from 1 to 4 while the main draw also
                            // holds 3.
                            showFiveAndBonus(pickUniqueSorted(1,60,5), pickUniqueSorted(1,4,1));

                            break;

                        case 2: //Derby Cash

                            showFourNumbers(pickUniqueSorted(1,12,4));// Pick 4 numbers between 1-12

                            break;

                        case 3:	//Keno
                        case 7: //Neon Keno
                        case 17: //Red Hot Keno

                            // ballCount is the same value that sized the visible balls through
                            // showBallsForCount, so each drawn number lands on a visible ball.
                            // ballCount must stay at or below 80, the size of the 1 to 80 range.
                            showRandomNumbers( 1,80, ballCount);

                            break;

                        case 4: // Match 6
                            {
                            // Sorted ascending, so tv1 shows the smallest of the six numbers and
                            // tv6 the largest.
                            ArrayList<Integer> mRndNums = pickUniqueSorted(1,49,6);//6 numbers between 1-49

                            tv1.setText( String.valueOf( mRndNums.get(0) ) );
                            tv2.setText( String.valueOf( mRndNums.get(1) ) );
                            tv3.setText( String.valueOf( mRndNums.get(2) ) );
                            tv4.setText( String.valueOf( mRndNums.get(3) ) );
                            tv5.setText( String.valueOf( mRndNums.get(4) ) );
                            tv6.setText( String.valueOf( mRndNums.get(5) ) );

                            FireAnimations(new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6});

                            break;
                            }

                        case 5: //Mega Millions

                            showFiveAndBonus( pickUniqueSorted(1,70,5), pickUniqueSorted(1,25,1));

                            break;

                        case 6: // Millionaire Raffle
                            {
                            //6-digit raffle number, one digit per ball
                            String raffle = String.format("%06d", randomInt(1, 500000));

                            tv1.setText( Character.toString( raffle.charAt(0) ) );
                            tv2.setText( Character.toString( raffle.charAt(1) ) );
                            tv3.setText( Character.toString( raffle.charAt(2) ) );
                            tv4.setText( Character.toString( raffle.charAt(3) ) );
                            tv5.setText( Character.toString( raffle.charAt(4) ) );
                            tv6.setText( Character.toString( raffle.charAt(5) ) );

                            FireAnimations(new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6});

                            break;
                            }

                        case 8: // Pick 2 Day
                        case 9: // Pick 2 Evening
                            {
                            // Digits may repeat and keep their drawn order, for example [7, 7].
                            // Unique numbers are not required here.
                            ArrayList<Integer> mRndNums = pickRandomNumbers(0,9,2);//2 numbers between 0-9

                            tv1.setText( String.valueOf( mRndNums.get(0) ) );
                            tv2.setText( String.valueOf( mRndNums.get(1) ) );

                            FireAnimations(new TextView[]{tv1, tv2});

                        break;
                            }

                        case 10: // Pick 3 Day
                        case 11: // Pick 3 Evening

                            // pickRandomNumbers(0, 9, 3) can give [4, 0, 4]. showThreeNumbers
                            // writes these to tv1 to tv3 in that order.
                            showThreeNumbers(pickRandomNumbers(0,9,3));//3 numbers between 0-9
                        break;

                        case 12: // Pick 4  Day
                        case 13: // Pick 4 Evening

                            showFourNumbers(pickRandomNumbers(0,9,4));//4 numbers between 0-9

                            break;

                        case 14: // Pick 5 Day
                        case 15: // Pick 5 Evening

                            showFiveNumbers(pickRandomNumbers(0,9,5));//5 numbers between 0-9

                            break;

                        case 16: //Powerball

                            showFiveAndBonus(pickUniqueSorted(1,69,5),pickUniqueSorted(1,26,1));

                            break;

                        case 18: // Treasure Hunt

                            showFiveNumbers(pickUniqueSorted(1,30,5));//5 numbers between 1-30

                            break;

                        case 19: // Xpress Car Racing

                            showThreeNumbers(pickUniqueSorted(1,12,3));//3 numbers between 1-12

                            break;

                        } //end of switch

                } //end of onClick

            });// end of ibtnOyna

        //below opens games spinner, after bouncing image
        ibtnOpenSpn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceButton(ibtnOpenSpn1);
                // Opens the game dropdown as if the spinner itself had been tapped. Picking a name
                // then goes through the listener above.
                spinner1.performClick();
            }
        });// end of ibtnOpenSpn1

        //below opens ball-count spinner, after bouncing image
        ibtnOpenSpn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceButton(ibtnOpenSpn2);
                spinner2.performClick();
            }
        });// end of ibtnOpenSpn2

        //help button
        ibtnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceButton(ibtnHelp);
                showMessage(
                        "1. Please tap the game icon to change the game.\n" +
                                "\n" +
                                "2. Please tap the big flag ball in the middle to run the algorithm and display the numbers."
                    );
            }
        });// end of ibtnHelp

        /** counter spinner change event handler for 'how many balls do you wanna see?' spinner */
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {

                // Any game other than the three count-driven ones returns immediately, so changing
                // the count has no visible effect for fixed-layout games.
                String game = spinner1.getSelectedItem().toString();

                if ((game != "Keno") && (game != "Neon Keno") && (game != "Red Hot Keno") ) { return; }

                //get the user's desired ball count if game is one of the Keno games
                int ballCount= Integer.parseInt(spinner2.getSelectedItem().toString());

                //show balls for selected count for Keno, Neon Keno and Red Hot Keno
                showBallsForCount(ballCount);

            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //let there be an action for image click
        ivGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The game image works as a second way to open the game dropdown, bouncing first
                // just like ibtnOpenSpn1.
                bounceImage(ivGame);
                spinner1.performClick();
            }
        });

        // Each ball bounces when tapped. This is purely visual and leaves its number unchanged.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceView(tv1);
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceView(tv2);
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceView(tv3);
            }
        });

        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceView(tv4);
            }
        });

        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceView(tv5);
            }
        });

        tv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceView(tv6);
            }
        });

        tv7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceView(tv7);
            }
        });

        tv8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceView(tv8);
            }
        });

        tv9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceView(tv9);
            }
        });

        tv10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceView(tv10);
            }
        });

        tv11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceView(tv11);
            }
        });

        tv12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceView(tv12);
            }
        });

        tv13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceView(tv13);
            }
        });

        tv14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bounceView(tv14);
            }
        });

        return view;

    }//end of onCreateView

    //Function to generate 'count' unique numbers between minimum value & maximum value, escaping duplicates, sorted ascending
    public final ArrayList<Integer> pickUniqueSorted(int min, int max, int count) {

        // Precondition: count must not exceed max - min + 1, or no new value can ever be added
        // and the loop never ends; a count close to that size makes it slow, since late draws are
        // mostly repeats. max - min + 1 must be positive or Random.nextInt throws
        // IllegalArgumentException. Because this is a do-while, a count of 0 or less still
        // returns one number. Example: (1, 43, 5) can give [3, 17, 22, 38, 41].
        int k=0; //counter of collected numbers
        // A fresh Random per call; results depend only on it and the arguments. For (1, 43, 5),
        // nextInt(43) returns 0 to 42, and adding min gives 1 to 43.
        Random random = new Random();
        ArrayList<Integer> result = new ArrayList<>();

        do
            {
            // get a random number:
            int n = random.nextInt((max - min) + 1) + min;

            //add the number only if it was not generated before
            if (!result.contains(n)) {
                k++; //increment counter
                result.add(n);
            }

            } while (k < count);

        // Sorting happens after collection, so the order of the draws never shows. For example,
        // draws 38, 3, 22, 41, 17 come out as [3, 17, 22, 38, 41].
        Collections.sort(result);
        return result;

    }

    //Function to generate 'count' numbers between minimum and maximum value, duplicates allowed, unsorted
    public ArrayList<Integer> pickRandomNumbers(int min, int max, int count) {

        // Values may repeat and stay in draw order. The do-while with ++k adds exactly count
        // values when count is 1 or more: count 3 adds at k 0, 1 and 2, then stops when ++k
        // reaches 3. A count of 0 or less still adds one value.
        ArrayList<Integer> result = new ArrayList<>();
        Random random = new Random();
        int k = 0;

        do {
            result.add(random.nextInt((max - min) + 1) + min);
        } while (++k < count);

        return result;

    }

    //Function to generate a number between minimum and maximum value
    public final int randomInt(int min, int max) {

        // Both ends are inclusive: randomInt(1, 500000) can return 1 or 500000. If max is less
        // than min, nextInt gets a non-positive bound and throws IllegalArgumentException.
        Random rand = new Random();
        return rand.nextInt((max - min) + 1) + min;

    }

    public void loadGameImage (ImageView iv, int gameResID) {

        // Tries to decode the drawable at full size first. On OutOfMemoryError it retries with a
        // larger sample size, up to 32 attempts: sizes 1 through 32. After the 32nd failure the
        // size is 33, the loop ends and bmp is still null.
        Resources res = getResources();
        Bitmap bmp = null;

        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inSampleSize = 1;

        /**If the sampleSize is not 1, decoder will try to sub-sample the original image,
         * returning a smaller image to save memory */
        while (bmpFactoryOptions.inSampleSize <= 32) {

            try {
                bmp = BitmapFactory.decodeResource(res, gameResID, bmpFactoryOptions);

                Log.d("tag_log", "Decoded successfully for sampleSize " + bmpFactoryOptions.inSampleSize);
                // Leaves the loop on the first successful decode, so the smallest sample size that
                // fits in memory wins.
                break;
            }
            //if the data is very large, it throws outOfMemoryError
            catch (OutOfMemoryError outOfMemoryError) {
                Log.e ("tag_log", "outOfMemoryError while reading file for sampleSize " + bmpFactoryOptions.inSampleSize + " retrying with higher value");
                //keep trying with higher sample size
                bmpFactoryOptions.inSampleSize ++;
            }
        }

        //set the decoded bitmap to imageView (null if every sample size failed)
        iv.setImageBitmap(bmp);

        // Every game change bounces the image, because onItemSelected reaches here for every case
        // it handles.
        bounceImage(iv);

    }

    /** dialog message handler method */
    public final void showMessage (String message) {
        // The OK button has no listener, so tapping it just dismisses the dialog; it can also be
        // cancelled with back or an outside tap.
        AlertDialog.Builder dlg = new AlertDialog.Builder(requireContext());
        dlg.setMessage(message);
        dlg.setPositiveButton("OK",null);
        dlg.setCancelable(true);
        dlg.create().show();
    }

    public void saveSelection () throws IOException //saving selected spinner1 item index to a file
        {

        //save to file again for next use
        f = new File(requireContext().getFilesDir(), fname);

        //get selected item index
        int saveSelectionIndex = spinner1.getSelectedItemPosition();

        //convert selectedIndex to string
        String str = Integer.toString(saveSelectionIndex).trim();

        // FileWriter without the append flag replaces the file contents, so the file always holds
        // a single number. The file is not closed if write throws, and the IOException passes on
        // to onItemSelected.
        FileWriter fWriter = new FileWriter(f);
        fWriter.write(str);

        fWriter.close();

        }

    public void bounceButton(ImageButton _ibtn) {
            //bounce image when click to open games names spinner
            Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_button);
            BounceInterpolator interpolator = new BounceInterpolator(0.05, 80);
            anim.setInterpolator(interpolator);
            _ibtn.startAnimation(anim);
         }

    public final void bounceImage(ImageView iv)
        {
        Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_button);
        BounceInterpolator interpolator = new BounceInterpolator(0.05, 80);
        anim.setInterpolator(interpolator);
        iv.startAnimation(anim);
        }

    public void bounceView(TextView tv)
            {
            Animation anim = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce_button);
            BounceInterpolator interpolator = new BounceInterpolator(0.05, 80);
            anim.setInterpolator(interpolator);
            tv.startAnimation(anim);
            }


        //===========================================
        //Game Functions
        //===========================================
    public final void resetBalls()
        {
         // Clears text and restores the gray look on all fourteen balls, including a tv6 recolored
         // as a bonus ball. Visibility is not touched; that is showOnlyBalls' job.
         for (TextView tv:myTXT)
         {
             tv.setBackgroundResource(R.drawable.ball_gray_192_opt);
             tv.setTextColor(Color.BLACK);
             tv.setText("");  // empty all textViews
         }
        }

    //hide every ball, then show and animate only the given ones
    public final void showOnlyBalls(TextView[] views)
            {
            // Clearing animations first stops a running animation from continuing on a ball that
            // has just been hidden.
            for (TextView tv : myTXT) {
                tv.setVisibility(View.INVISIBLE);
                tv.clearAnimation();
            }
            for (TextView tv : views) {
                tv.setVisibility(View.VISIBLE);
                // Each visible ball gets an independent random choice of the twelve animations, so
                // two balls may share one.
                tv.startAnimation(myAnim[randomInt(0, 11)]);
            }
            }

    public final void FireAnimations(TextView[] views)
            {
            //let's fire up a random animation for each ball
            for (TextView tv : views) {
                // Only restarts animations and never changes visibility. The play handler relies
                // on the balls it names already being visible from the last game selection.
                tv.startAnimation(myAnim[randomInt(0, 11)]);
            }
            }


    public void showFiveBalls() //show 5 balls
            {
             // Fixed-layout games hide the count spinner; only showBallsForCount makes it visible
             // again.
             spinner2.setVisibility(View.INVISIBLE);
             // Sets the first row to exactly five ball widths so the five visible balls fill it;
             // see setLayoutWidth for the pixel math.
             setLayoutWidth(liLay1, 5);

             showOnlyBalls(new TextView[]{tv1, tv2, tv3, tv4, tv5});

            }

    public void showFourBalls() //show 4 balls
            {
            spinner2.setVisibility(View.INVISIBLE);
            setLayoutWidth(liLay1, 4);
            showOnlyBalls(new TextView[]{tv1, tv2, tv3, tv4});
            }

    public void showSixBallsBonus() //show 5 balls with a bonus ball (6 balls)
            {
            spinner2.setVisibility(View.INVISIBLE);
            setLayoutWidth(liLay1, 6);
            showOnlyBalls(new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6});
            }

    public void showMatchSixBalls() //show 6 balls
            {
            spinner2.setVisibility(View.INVISIBLE);
            setLayoutWidth(liLay1, 6);
            showOnlyBalls(new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6});
            }

    public void showTwoBalls()//show 2 balls
            {
            spinner2.setVisibility(View.INVISIBLE);
            setLayoutWidth(liLay1, 2);
            showOnlyBalls(new TextView[]{tv1, tv2});
            }

    public void showThreeBalls()//show 3 balls
            {
            spinner2.setVisibility(View.INVISIBLE);
            setLayoutWidth(liLay1, 3);
            showOnlyBalls(new TextView[]{tv1, tv2, tv3});
            }

    /**
     * Counts 1 to 5 use the first row only. From 6 up, the balls are split between two rows, with
     * the first row taking the larger half: 7 gives 4 on liLay1 and 3 on liLay2. Any other count
     * sets no widths and shows nothing, leaving the earlier visibility but with text cleared by
     * resetBalls.
     */
    public void showBallsForCount(int ballCount) {
        spinner2.setVisibility(View.VISIBLE);
        // Clears numbers and bonus colors, so switching the count wipes the previous draw.
        resetBalls();

        if (ballCount == 1) {

            setLayoutWidth(liLay1, 1);
            showOnlyBalls(new TextView[]{tv1});

        } else if (ballCount == 2) {
            setLayoutWidth(liLay1, 2);
            showOnlyBalls(new TextView[]{tv1, tv2});

        } else if (ballCount == 3) {
            setLayoutWidth(liLay1, 3);
            showOnlyBalls(new TextView[]{tv1, tv2, tv3});

        } else if (ballCount == 4) {
            setLayoutWidth(liLay1, 4);
            showOnlyBalls(new TextView[]{tv1, tv2, tv3, tv4});

        } else if (ballCount == 5) {
            setLayoutWidth(liLay1, 5);
            showOnlyBalls(new TextView[]{tv1, tv2, tv3, tv4, tv5});

        } else if (ballCount == 6) {
            // At 6 the balls split three and three: tv1 to tv3 stay in the first row, and the
            // second row starts at tv8.
            setLayoutWidth(liLay1, 3);
            setLayoutWidth(liLay2, 3);
            showOnlyBalls(new TextView[]{tv1, tv2, tv3, tv8, tv9, tv10});

        } else if (ballCount == 7) {
            setLayoutWidth(liLay1, 4);
            setLayoutWidth(liLay2, 3);
            showOnlyBalls(new TextView[]{tv1, tv2, tv3, tv4, tv8, tv9, tv10});

        } else if (ballCount == 8) {
            setLayoutWidth(liLay1, 4);
            setLayoutWidth(liLay2, 4);
            showOnlyBalls(new TextView[]{tv1, tv2, tv3, tv4, tv9, tv8, tv9, tv10, tv11});

        } else if (ballCount == 9) {
            setLayoutWidth(liLay1, 5);
            setLayoutWidth(liLay2, 4);
            showOnlyBalls(new TextView[]{tv1, tv2, tv3, tv4, tv5, tv8, tv9, tv10, tv11});

        } else if (ballCount == 10) {
            setLayoutWidth(liLay1, 5);
            setLayoutWidth(liLay2, 5);
            showOnlyBalls(new TextView[]{tv1, tv2, tv3, tv4, tv5, tv8, tv9, tv10, tv11, tv12});

        } else if (ballCount == 11) {
            setLayoutWidth(liLay1, 6);
            setLayoutWidth(liLay2, 5);
            showOnlyBalls(new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6, tv8, tv9, tv10, tv11, tv12});

        } else if (ballCount == 12) {
            //doubles
            setLayoutWidth(liLay1, 6);
            setLayoutWidth(liLay2, 6);
            showOnlyBalls(new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6, tv8, tv9, tv10, tv11, tv12, tv13});

        }
    }

    /**
     * Needs at least five entries or get throws IndexOutOfBoundsException. The list is written to
     * tv1 to tv5 in list order.
     */
    public void showFiveNumbers(ArrayList<Integer> mRndNums) {

        tv1.setText( String.valueOf( mRndNums.get(0) ) );
        tv2.setText( String.valueOf( mRndNums.get(1) ) );
        tv3.setText( String.valueOf( mRndNums.get(2) ) );
        tv4.setText( String.valueOf( mRndNums.get(3) ) );
        tv5.setText( String.valueOf( mRndNums.get(4) ) );

        FireAnimations(new TextView[]{tv1, tv2, tv3, tv4, tv5});

    }

    /**
     * mRndNums needs five entries and mRndBonus one. The bonus goes on tv6, which onItemSelected
     * colored for the chosen game.
     */
    public void showFiveAndBonus(ArrayList<Integer> mRndNums,ArrayList<Integer> mRndBonus) {

        //text-number
        tv1.setText( String.valueOf( mRndNums.get(0) ) );
        tv2.setText( String.valueOf( mRndNums.get(1) ) );
        tv3.setText( String.valueOf( mRndNums.get(2) ) );
        tv4.setText( String.valueOf( mRndNums.get(3) ) );
        tv5.setText( String.valueOf( mRndNums.get(4) ) );
        tv6.setText( String.valueOf( mRndBonus.get(0) ) );

        FireAnimations(new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6});

    }

    public void showFourNumbers(ArrayList<Integer> mRndNums){

        tv1.setText( String.valueOf( mRndNums.get(0) ) );
        tv2.setText( String.valueOf( mRndNums.get(1) ) );
        tv3.setText( String.valueOf( mRndNums.get(2) ) );
        tv4.setText( String.valueOf( mRndNums.get(3) ) );

        FireAnimations(new TextView[]{tv1, tv2, tv3, tv4});

    }

    public void showThreeNumbers(ArrayList<Integer> mRndNums){

        tv1.setText( String.valueOf( mRndNums.get(0) ) );
        tv2.setText( String.valueOf( mRndNums.get(1) ) );
        tv3.setText( String.valueOf( mRndNums.get(2) ) );

        FireAnimations(new TextView[]{tv1, tv2, tv3});

    }

    /**
     * Uses the same ball positions as showBallsForCount for each count, so the numbers land on the
     * balls that are visible. A count outside 1 to 12 draws numbers but writes none.
     */
    public void showRandomNumbers(int min, int max, int numbersCount) {

        ArrayList<Integer> mRndNums = pickUniqueSorted(min, max, numbersCount);

        //for variable number of balls display adapt
        if (numbersCount == 1) {
            tv1.setText( String.valueOf( mRndNums.get(0) ) );
            FireAnimations(new TextView[]{tv1});
        }
        else if (numbersCount == 2) {
            tv1.setText( String.valueOf( mRndNums.get(0) ) );
            tv2.setText( String.valueOf( mRndNums.get(1) ) );
            FireAnimations(new TextView[]{tv1, tv2});
        }
        else if (numbersCount == 3) {
            tv1.setText( String.valueOf( mRndNums.get(0) ) );
            tv2.setText( String.valueOf( mRndNums.get(1) ) );
            tv3.setText( String.valueOf( mRndNums.get(2) ) );
            FireAnimations(new TextView[]{tv1, tv2, tv3});
        }
        else if (numbersCount == 4) {
            tv1.setText( String.valueOf( mRndNums.get(0) ) );
            tv2.setText( String.valueOf( mRndNums.get(1) ) );
            tv3.setText( String.valueOf( mRndNums.get(2) ) );
            tv4.setText( String.valueOf( mRndNums.get(3) ) );
            FireAnimations(new TextView[]{tv1, tv2, tv3,tv4});
        }
        else if (numbersCount == 5) {
            tv1.setText(String.valueOf( mRndNums.get(0) ) );
            tv2.setText(String.valueOf( mRndNums.get(1) ) );
            tv3.setText(String.valueOf( mRndNums.get(2) ) );
            tv4.setText(String.valueOf( mRndNums.get(3) ) );
            tv5.setText(String.valueOf( mRndNums.get(4) ) );
            FireAnimations(new TextView[]{tv1, tv2, tv3,tv4, tv5});
        }
        else if (numbersCount == 6) {
            // From 6 on, the list is split across rows the same way showBallsForCount splits them.
            // For example, with 6 numbers the three smallest go on tv1 to tv3 and the three
            // largest on tv8 to tv10.
            tv1.setText( String.valueOf( mRndNums.get(0) ) );
            tv2.setText( String.valueOf( mRndNums.get(1) ) );
            tv3.setText( String.valueOf( mRndNums.get(2) ) );
            tv8.setText( String.valueOf( mRndNums.get(3) ) );
            tv9.setText( String.valueOf( mRndNums.get(4) ) );
            tv10.setText( String.valueOf( mRndNums.get(5) ) );
            FireAnimations(new TextView[]{tv1, tv2, tv3,tv8,tv9,tv10});
        }
        else if (numbersCount == 7) {
            tv1.setText( String.valueOf( mRndNums.get(0) ) );
            tv2.setText( String.valueOf( mRndNums.get(1) ) );
            tv3.setText( String.valueOf( mRndNums.get(2) ) );
            tv4.setText( String.valueOf( mRndNums.get(3) ) );
            tv8.setText( String.valueOf( mRndNums.get(4) ) );
            tv9.setText( String.valueOf( mRndNums.get(5) ) );
            tv10.setText( String.valueOf( mRndNums.get(6) ) );
            FireAnimations(new TextView[]{tv1, tv2, tv3,tv4,tv8,tv9,tv10});
        }
        else if (numbersCount == 8) {
            tv1.setText( String.valueOf( mRndNums.get(0) ) );
            tv2.setText( String.valueOf( mRndNums.get(1) ) );
            tv3.setText( String.valueOf( mRndNums.get(2) ) );
            tv4.setText( String.valueOf( mRndNums.get(3) ) );
            tv8.setText( String.valueOf( mRndNums.get(4) ) );
            tv9.setText( String.valueOf( mRndNums.get(5) ) );
            tv10.setText( String.valueOf( mRndNums.get(6) ) );
            tv11.setText( String.valueOf( mRndNums.get(7) ) );
            FireAnimations(new TextView[]{tv1, tv2, tv3,tv4,tv8,tv9,tv10,tv11});
        }
        else if (numbersCount == 9) {
            tv1.setText( String.valueOf( mRndNums.get(0) ) );
            tv2.setText( String.valueOf( mRndNums.get(1) ) );
            tv3.setText( String.valueOf( mRndNums.get(2) ) );
            tv4.setText( String.valueOf( mRndNums.get(3) ) );
            tv5.setText( String.valueOf( mRndNums.get(4) ) );
            tv8.setText( String.valueOf( mRndNums.get(5) ) );
            tv9.setText( String.valueOf( mRndNums.get(6) ) );
            tv10.setText( String.valueOf( mRndNums.get(7) ) );
            tv11.setText( String.valueOf( mRndNums.get(8) ) );
            FireAnimations(new TextView[]{tv1, tv2, tv3,tv4,tv5,tv8,tv9,tv10,tv11});
        }
        else if (numbersCount == 10) {
            tv1.setText( String.valueOf( mRndNums.get(0) ) );
            tv2.setText( String.valueOf( mRndNums.get(1) ) );
            tv3.setText( String.valueOf( mRndNums.get(2) ) );
            tv4.setText( String.valueOf( mRndNums.get(3) ) );
            tv5.setText( String.valueOf( mRndNums.get(4) ) );
            tv8.setText( String.valueOf( mRndNums.get(5) ) );
            tv9.setText( String.valueOf( mRndNums.get(6) ) );
            tv10.setText( String.valueOf( mRndNums.get(7) ) );
            tv11.setText( String.valueOf( mRndNums.get(8) ) );
            tv12.setText( String.valueOf( mRndNums.get(9) ) );
            FireAnimations(new TextView[]{tv1, tv2, tv3,tv4,tv5,tv8,tv9,tv10,tv11,tv12});
        }
        else if (numbersCount == 11) {
            tv1.setText( String.valueOf( mRndNums.get(0) ) );
            tv2.setText( String.valueOf( mRndNums.get(1) ) );
            tv3.setText( String.valueOf( mRndNums.get(2) ) );
            tv4.setText( String.valueOf( mRndNums.get(3) ) );
            tv5.setText( String.valueOf( mRndNums.get(4) ) );
            tv6.setText( String.valueOf( mRndNums.get(5) ) );
            tv8.setText( String.valueOf( mRndNums.get(6) ) );
            tv9.setText( String.valueOf( mRndNums.get(7) ) );
            tv10.setText( String.valueOf( mRndNums.get(8) ) );
            tv11.setText( String.valueOf( mRndNums.get(9) ) );
            tv12.setText( String.valueOf( mRndNums.get(10) ) );
            FireAnimations(new TextView[]{tv1, tv2, tv3,tv4,tv5,tv6,tv8,tv9,tv10,tv11,tv12});
        }
        else if (numbersCount == 12) {
            tv1.setText( String.valueOf( mRndNums.get(0) ) );
            tv2.setText( String.valueOf( mRndNums.get(1) ) );
            tv3.setText( String.valueOf( mRndNums.get(2) ) );
            tv4.setText( String.valueOf( mRndNums.get(3) ) );
            tv5.setText( String.valueOf( mRndNums.get(4) ) );
            tv6.setText( String.valueOf( mRndNums.get(5) ) );
            tv8.setText( String.valueOf( mRndNums.get(6) ) );
            tv9.setText( String.valueOf( mRndNums.get(7) ) );
            tv10.setText( String.valueOf( mRndNums.get(8) ) );
            tv11.setText( String.valueOf( mRndNums.get(9) ) );
            tv12.setText( String.valueOf( mRndNums.get(10) ) );
            tv13.setText( String.valueOf( mRndNums.get(11) ) );
            FireAnimations(new TextView[]{tv1, tv2, tv3,tv4,tv5,tv6,tv8,tv9,tv10,tv11,tv12,tv13});
        }

    }

    //set the width of a ball row: 50dp per ball, converted to pixels
    public final void setLayoutWidth(LinearLayout layout, int ballCount){
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Converts 50 dp per ball into pixels using densityDpi / 160. For example, at densityDpi
        // 480 and 5 balls: 3.0 × 250 = 750 pixels.
        params.width= Math.round(requireContext().getResources().getDisplayMetrics().densityDpi / 160.0F * (ballCount * 50));
        // Setting the params back triggers a new layout, so the row width change shows up on
        // screen.
        layout.setLayoutParams(params);
        }

}//end of class
