/*
 * Lists bhajan items as rows, each with a title and a download button that is hidden for items
 * already marked as downloaded. Tapping a button queues a DownloadManager download of the item's
 * URL. It also records the row index and the download id in public static fields, which other
 * classes read and overwrite.
 */
package com.talbezo.sexyjokes.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talbezo.sexyjokes.R;
import com.talbezo.sexyjokes.model.BhajanModel;

import java.util.List;

public class BhajanAdapter extends ArrayAdapter<BhajanModel.UserDatum> {

    /**
     * Every new adapter replaces this list with its own, so it always holds the list of the most
     * recently built adapter, whichever class built it.
     */
    public static List<BhajanModel.UserDatum> songs;
    public static int position;
    public static long reference;
    public static DownloadManager manager;

    public BhajanAdapter(Context context, List<BhajanModel.UserDatum> songs) {
        super(context, 0, songs);
        BhajanAdapter.songs = songs;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is never reused.
        View row = LayoutInflater.from(getContext()).inflate(R.layout.row, parent, false);
        final BhajanModel.UserDatum song = getItem(index);
        ((TextView) row.findViewById(R.id.title)).setText(song.title);
        View download = row.findViewById(R.id.download);
        // GONE rather than INVISIBLE, so the button takes no space in the row.
        download.setVisibility(song.getDownload_status() ? View.GONE : View.VISIBLE);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position = index;
                manager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                // enqueue returns the id that DownloadManager assigns. Each later tap overwrites
                // reference, position and manager, so only the newest download is tracked.
                reference = manager.enqueue(new DownloadManager.Request(Uri.parse(song.url)));
            }
        });
        return row;
    }
}
