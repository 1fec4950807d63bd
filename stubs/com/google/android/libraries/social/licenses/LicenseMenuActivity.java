// Stands in for the open-source licences library's menu screen: it lists the libraries named in
// res/raw/third_party_licenses (blocks split by "---" lines, the first line of each the library's
// name) and shows a library's licence when it is tapped.
package com.google.android.libraries.social.licenses;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.R;

/**
 * Parses the licence file in onCreate into name and text lists that share each list position. The
 * up arrow finishes the screen. An unreadable resource gives "", which still splits into one block
 * and so shows one blank entry.
 */
public class LicenseMenuActivity extends AppCompatActivity {
    private final List<String> names = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.licenses_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        for (String block : readLicenses().split("\n---\n")) {
            int end = block.indexOf('\n');
            names.add(end < 0 ? block.trim() : block.substring(0, end).trim());
            texts.add(end < 0 ? "" : block.substring(end + 1).trim());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> new AlertDialog.Builder(this)
                .setTitle(names.get(position))
                .setMessage(texts.get(position))
                .setPositiveButton(android.R.string.ok, null)
                .show());
        setContentView(list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    private String readLicenses() {
        try (InputStream in = getResources().openRawResource(R.raw.third_party_licenses)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
