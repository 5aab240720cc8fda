/*
 * Shows one song using the list's own row layout, built by calling BhajanAdapter.getView for the
 * given index. It then rewires the row's download button so downloads are tracked in this class's
 * static fields instead. Building that adapter also resets BhajanAdapter.songs to the passed list,
 * and the click later reads its URL from that list.
 */
package com.talbezo.sexyjokes.fragment;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talbezo.sexyjokes.R;
import com.talbezo.sexyjokes.adapter.BhajanAdapter;
import com.talbezo.sexyjokes.model.BhajanModel;

import java.util.List;

public class MusicPlayerFragment extends Fragment {

    public static long reference;
    public static DownloadManager manager;
    public static Context activity;
    public static int currentSongIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        currentSongIndex = getArguments().getInt("songIndex");
        // Constructing the adapter here replaces BhajanAdapter.songs. The row is inflated against
        // container but is not attached to it.
        View view = new BhajanAdapter(activity, (List<BhajanModel.UserDatum>) getArguments().getSerializable("array_list"))
                .getView(currentSongIndex, null, container);
        // This replaces the listener that getView set. A tap here stores its id in
        // MusicPlayerFragment.reference and leaves BhajanAdapter.reference and position unchanged.
        view.findViewById(R.id.download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                // Both the list and the index are read at click time, so an adapter built in the
                // meantime changes which URL is downloaded.
                reference = manager.enqueue(new DownloadManager.Request(Uri.parse(BhajanAdapter.songs.get(currentSongIndex).url)));
            }
        });
        return view;
    }
}
