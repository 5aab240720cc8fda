/*
 * Handles download-complete broadcasts for two downloads whose ids are held in static fields of
 * BhajanAdapter and MusicPlayerFragment. It queries the DownloadManager belonging to whichever
 * owner started the download. On success it marks the song at BhajanAdapter.position as downloaded
 * in the static BhajanAdapter.songs list. It then pops the back stack and shows a new fragment
 * built from that list. On failure it shows a toast. The owners' static reference, manager,
 * activity and songs fields must already be set when the broadcast arrives.
 */
package com.talbezo.sexyjokes.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.talbezo.sexyjokes.activities.MainActivity;
import com.talbezo.sexyjokes.adapter.BhajanAdapter;
import com.talbezo.sexyjokes.fragment.BhajanFragment;
import com.talbezo.sexyjokes.fragment.MusicPlayerFragment;
import com.talbezo.sexyjokes.model.BhajanModel;

import java.io.Serializable;

public class Download_Receiver extends BroadcastReceiver
{
   Context context_;

    @Override
    public void onReceive(Context context, Intent intent){

        String  action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {

            // The -1 default applies when the broadcast carries no download id.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Completions of other downloads are ignored, so the cursor below is only built for
            // the two tracked ids.
            if ((downloadId==BhajanAdapter.reference) ||(downloadId==MusicPlayerFragment.reference)){


                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);

                Cursor c = null;
                // The cursor must come from the same DownloadManager instance that enqueued the
                // download; the outer check guarantees one of these two branches assigns it.
                if ( downloadId== BhajanAdapter.reference) {
                   c = BhajanAdapter.manager.query(query);
                } else if ( downloadId== MusicPlayerFragment.reference) {
                    c = MusicPlayerFragment.manager.query(query);
                }

                // If no row exists for the id, for example because the download was removed, no
                // status branch runs and the cursor is only closed.
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        if ( downloadId== MusicPlayerFragment.reference) {
                            context_ = MusicPlayerFragment.activity;
                            // The same element is fetched, flagged and written back, so the list
                            // passed to the new fragment carries the updated status.
                            BhajanModel.UserDatum userDatum=BhajanAdapter.songs.get(BhajanAdapter.position);
                            userDatum.setDownload_status(true);
                            BhajanAdapter.songs.set(BhajanAdapter.position,userDatum);
                            ((MainActivity)context_).getSupportFragmentManager().popBackStack();
                            Fragment fragment = new MusicPlayerFragment();
                            Bundle bundle = new Bundle();

                            // The new player fragment gets the index that was playing, so it
                            // reopens on the same song.
                            bundle.putInt("songIndex", MusicPlayerFragment.currentSongIndex);
                            // The list is passed by the key "array_list" here and by
                            // "array_bhajan" in the bhajan branch, matching what each fragment
                            // reads.
                            bundle.putSerializable("array_list", (Serializable) BhajanAdapter.songs);

                            fragment.setArguments(bundle);
                            ((MainActivity)context_).replaceFragment(fragment);

                        }
                        else if ( downloadId== BhajanAdapter.reference) {
                            // The bhajan screen's stored activity is used as the host for the
                            // fragment swap.
                            context_ = BhajanFragment.activity;
                            BhajanModel.UserDatum userDatum=BhajanAdapter.songs.get(BhajanAdapter.position);
                            userDatum.setDownload_status(true);
                            BhajanAdapter.songs.set(BhajanAdapter.position,userDatum);
                            ((MainActivity)context_).getSupportFragmentManager().popBackStack();
                            Fragment fragment = new BhajanFragment();
                            Bundle bundle =new Bundle();

                            bundle.putSerializable( "array_bhajan",(Serializable) BhajanAdapter.songs);
                            fragment.setArguments(bundle);
                            ((MainActivity)context_).replaceFragment(fragment);

                        }

                    } else if (status == DownloadManager.STATUS_FAILED) {
                        Toast.makeText(context, "Download failed", 20).show();
                    }
                }
                // Closing runs for every status outcome, including when moveToFirst found no row.
                c.close();

            }}
    }
}
