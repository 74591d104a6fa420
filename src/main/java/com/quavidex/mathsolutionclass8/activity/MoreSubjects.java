/*
 * Shows a screen of seven cards, each of which opens a fixed remote PDF in the PDFSolution screen,
 * but only while the device has a network connection. Every click handler runs the same steps in
 * the same order. It asks NetworkUtil whether the activity is connected, and if not it shows a
 * short toast and stops. Otherwise it builds an Intent that carries the document address in the
 * "pdf_url" extra and starts it. The handlers share no state, so each card can be changed or
 * removed on its own.
 */
package com.quavidex.mathsolutionclass8.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.quavidex.mathsolutionclass8.R;
import com.quavidex.mathsolutionclass8.pdfreader.PDFSolution;

import network.NetworkUtil;

public class MoreSubjects extends AppCompatActivity {

    /**
     * An alpha animation from full opacity (1.0) down to 80% opacity (0.8); no duration or target
     * view is set on it here.
     */
    Animation animation = new AlphaAnimation(1.0f, 0.8f);

    /**
     * Static so the anonymous listeners can call it with MoreSubjects.this as the toast's Context;
     * the text is fixed and shows for Toast.LENGTH_SHORT.
     */
    public static void showNoInternetToast(MoreSubjects subjects) {
        Toast.makeText(subjects, "Please connect Internet!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, because every card is looked up in
        // it; an id missing from more_subjects would give null, and the setOnClickListener after
        // it would throw.
        setContentView(R.layout.more_subjects);

        // First of seven cards wired the same way; only the view id and the document address
        // differ, so a new card needs a new id in the layout and one more copy of this block.
        CardView btEg1 = findViewById(R.id.bt_eg1);
        btEg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check runs on every tap rather than once in onCreate, so a tap that failed
                // offline works on a later tap once a connection is back.
                if (!NetworkUtil.isConnected(MoreSubjects.this)) {
                    showNoInternetToast(MoreSubjects.this);
                } else {
                    Intent intent = new Intent(MoreSubjects.this, PDFSolution.class);
                    // The address travels only as the "pdf_url" string extra; nothing else is
                    // passed, so the started screen does not learn which card was tapped.
                    intent.putExtra("pdf_url", "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/o/pdf%2Fegrammar%2Feng-partsofspeech-emwygrwe.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    startActivity(intent);
                }
            }
        });

        // Second card: same offline toast and same "pdf_url" extra, with its own document address.
        CardView btEg2 = findViewById(R.id.bt_eg2);
        btEg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isConnected(MoreSubjects.this)) {
                    showNoInternetToast(MoreSubjects.this);
                } else {
                    Intent intent = new Intent(MoreSubjects.this, PDFSolution.class);
                    intent.putExtra("pdf_url", "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/o/pdf%2Fegrammar%2Feng-number-emwthrwe.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    startActivity(intent);
                }
            }
        });

        // Third card, identical flow with a different address.
        CardView btEg3 = findViewById(R.id.bt_eg3);
        btEg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isConnected(MoreSubjects.this)) {
                    showNoInternetToast(MoreSubjects.this);
                } else {
                    Intent intent = new Intent(MoreSubjects.this, PDFSolution.class);
                    intent.putExtra("pdf_url", "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/o/pdf%2Fegrammar%2Feng-gender-emwcguwe.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    startActivity(intent);
                }
            }
        });

        // Fourth card, identical flow with a different address.
        CardView btEg4 = findViewById(R.id.bt_eg4);
        btEg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isConnected(MoreSubjects.this)) {
                    showNoInternetToast(MoreSubjects.this);
                } else {
                    Intent intent = new Intent(MoreSubjects.this, PDFSolution.class);
                    intent.putExtra("pdf_url", "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/o/pdf%2Fegrammar%2Feng-article-emwtgkwe.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    startActivity(intent);
                }
            }
        });

        // Fifth card, identical flow with a different address.
        CardView btEg5 = findViewById(R.id.bt_eg5);
        btEg5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isConnected(MoreSubjects.this)) {
                    showNoInternetToast(MoreSubjects.this);
                } else {
                    Intent intent = new Intent(MoreSubjects.this, PDFSolution.class);
                    intent.putExtra("pdf_url", "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/o/pdf%2Fegrammar%2Feng-tense-emwcgdwe.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    startActivity(intent);
                }
            }
        });

        // Sixth card, identical flow with a different address.
        CardView btEg6 = findViewById(R.id.bt_eg6);
        btEg6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isConnected(MoreSubjects.this)) {
                    showNoInternetToast(MoreSubjects.this);
                } else {
                    Intent intent = new Intent(MoreSubjects.this, PDFSolution.class);
                    intent.putExtra("pdf_url", "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/o/pdf%2Fegrammar%2Feng-voice-emwcgrwe.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    startActivity(intent);
                }
            }
        });

        // Seventh and last card; adding an eighth means a matching view id in more_subjects and
        // another block like this.
        CardView btEg7 = findViewById(R.id.bt_eg7);
        btEg7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isConnected(MoreSubjects.this)) {
                    showNoInternetToast(MoreSubjects.this);
                } else {
                    Intent intent = new Intent(MoreSubjects.this, PDFSolution.class);
                    intent.putExtra("pdf_url", "https://firebasestorage.googleapis.com/v0/b/example-bucket.appspot.com/o/pdf%2Fegrammar%2Feng-narration-emwtgrwe.pdf?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    startActivity(intent);
                }
            }
        });

    }
}
