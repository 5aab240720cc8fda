/*
 * Fetches the first page of bhajan items when the activity is created, then shows them in a
 * BhajanFragment that fills the whole content area. A failed call only shows a toast with the
 * error message. replaceFragment lets fragments swap in another screen and keeps the current one
 * on the back stack.
 */
package com.talbezo.sexyjokes.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.talbezo.sexyjokes.R;
import com.talbezo.sexyjokes.fragment.BhajanFragment;
import com.talbezo.sexyjokes.model.BhajanModel;
import com.talbezo.sexyjokes.retrofit.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from string resources and the second argument is the page number.
        // enqueue runs the call off the main thread, and Retrofit delivers the callbacks back on
        // it.
        ApiClient.getApiInterface(this).getBhajan(getString(R.string.app_id), "1").enqueue(new Callback<BhajanModel>() {
            @Override
            public void onResponse(Call<BhajanModel> call, Response<BhajanModel> response) {
                Fragment fragment = new BhajanFragment();
                Bundle bundle = new Bundle();
                // The list is handed over as a Serializable argument under "array_bhajan", the key
                // that BhajanFragment reads.
                bundle.putSerializable("array_bhajan", response.body().user_data);
                fragment.setArguments(bundle);
                // This adds no back stack entry, so pressing Back on the list leaves the activity.
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
            }

            @Override
            public void onFailure(Call<BhajanModel> call, Throwable t) {
                Toast.makeText(MainActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
    }
}
