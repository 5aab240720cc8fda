/*
 * Shows the bhajan list passed in by MainActivity and opens a MusicPlayerFragment for the tapped
 * item. Its activity is kept in a static field that onListItemClick casts to MainActivity, so this
 * fragment only works inside that activity.
 */
package com.talbezo.sexyjokes.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;

import com.talbezo.sexyjokes.activities.MainActivity;
import com.talbezo.sexyjokes.adapter.BhajanAdapter;
import com.talbezo.sexyjokes.model.BhajanModel;

import java.io.Serializable;
import java.util.List;

public class BhajanFragment extends ListFragment {

    public static Context activity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        // The cast is unchecked. It relies on the argument being the item list that MainActivity
        // stored.
        setListAdapter(new BhajanAdapter(activity, (List<BhajanModel.UserDatum>) getArguments().getSerializable("array_bhajan")));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Points the shared adapter position at the tapped row before the player opens.
        BhajanAdapter.position = position;
        MusicPlayerFragment player = new MusicPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("songIndex", position);
        // The player gets whatever list BhajanAdapter.songs holds at this moment, together with
        // the tapped index.
        bundle.putSerializable("array_list", (Serializable) BhajanAdapter.songs);
        player.setArguments(bundle);
        ((MainActivity) activity).replaceFragment(player);
    }
}
