/*
 * Downloads a PDF on a background thread and renders each page to a bitmap as wide as the screen.
 * It then hands the bitmaps to showPages on the UI thread, which stacks them as images in a
 * vertical layout inside a scroll view. The pages layout is created in onCreate before the thread
 * starts and is only touched on the UI thread. Any failure while fetching or rendering ends with
 * an empty list, which shows a single message instead of pages.
 */
package com.quavidex.mathsolutionclass8.pdfreader;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the PDF named by the "pdf_url" extra and shows its pages one under another.
 */
public class PDFSolution extends AppCompatActivity {

    public LinearLayout pages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(pages);
        setContentView(scrollView);

        // PDFBox's Android resource loader must be set up before a document is loaded.
        PDFBoxResourceLoader.init(getApplicationContext());
        final String url = getIntent().getStringExtra("pdf_url");
        final int width = getResources().getDisplayMetrics().widthPixels;
        // The fetch runs off the UI thread, since Android forbids network access on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Bitmap> bitmaps = new ArrayList<>();
                // The URL is used as given: re-encoding would break its encoded path and token.
                try (InputStream in = new URL(url).openStream(); PDDocument document = PDDocument.load(in)) {
                    PDFRenderer renderer = new PDFRenderer(document);
                    for (int i = 0; i < document.getNumberOfPages(); i++) {
                        // The scale is screen pixels per page point: a 1080-pixel screen and a
                        // 612-point page give about 1.76, so each bitmap comes out about 1080
                        // pixels wide.
                        bitmaps.add(renderer.renderImage(i, width / document.getPage(i).getMediaBox().getWidth()));
                    }
                } catch (Exception e) {
                    // Dropping pages already rendered means a partly failed document shows only
                    // the message, never a partial set.
                    bitmaps.clear();
                }
                // Views may only be changed on the UI thread, so the result is posted back there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPages(bitmaps);
                    }
                });
            }
        }).start();
    }

    private void showPages(List<Bitmap> bitmaps) {
        // A document with zero pages also ends up here and shows the message.
        if (bitmaps.isEmpty()) {
            TextView message = new TextView(this);
            message.setText("Could not load the document.");
            pages.addView(message);
        }
        for (Bitmap bitmap : bitmaps) {
            ImageView page = new ImageView(this);
            page.setAdjustViewBounds(true);
            page.setImageBitmap(bitmap);
            pages.addView(page);
        }
    }
}
