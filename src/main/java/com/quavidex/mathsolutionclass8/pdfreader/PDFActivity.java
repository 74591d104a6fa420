/*
 * Builds a tappable list of the PDF files found directly in the public Downloads directory. A
 * parallel list of File objects is kept so that a tapped row maps back to its file, and the tap
 * starts PDFSolution with that file's URI as a string.
 */
package com.quavidex.mathsolutionclass8.pdfreader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the PDF files in the public Downloads folder, where WebAd's downloads are saved; a tap
 * opens one in PDFSolution.
 */
public class PDFActivity extends AppCompatActivity {

    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<File> files = new ArrayList<>();
        // listFiles returns null when the directory is missing or unreadable, which leaves both
        // lists empty and shows an empty list.
        File[] downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        List<String> names = new ArrayList<>();
        if (downloads != null) {
            for (File file : downloads) {
                // Only plain files count, and the suffix check ignores case, so "Notes.PDF" is
                // listed while "notes.txt" or a folder named "x.pdf" is not.
                if (file.isFile() && file.getName().toLowerCase().endsWith(".pdf")) {
                    files.add(file);
                    names.add(file.getName());
                }
            }
        }
        listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PDFActivity.this, PDFSolution.class);
                // files and names are filled in the same order, so row 0 is files.get(0); that
                // file's URI is passed on as a string extra.
                intent.putExtra("pdf_url", Uri.fromFile(files.get(position)).toString());
                startActivity(intent);
            }
        });
        setContentView(listView);
    }
}
