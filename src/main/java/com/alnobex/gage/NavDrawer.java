/*
 * Main list screen. It shows one card per stored car through a fresh CardListAdapter and wires a
 * drawer toggle to the action bar. Its click handlers start the add-car screen, the rules screen
 * or the about page. The toggle is created in onCreate and used later by onPostCreate and
 * onOptionsItemSelected, so both depend on onCreate having run first.
 */
package com.alnobex.gage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

/**
 * Main screen: one card per stored car, with a drawer to add a car, read the rules or open the
 * maker's page.
 */
public class NavDrawer extends AppCompatActivity {

    private ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_drawer);

        GageAplication.getInstance().trackScreenView(Konstanta.TRACK_STATUS);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        toggle = new ActionBarDrawerToggle(this, drawer, R.string.buka_menu, R.string.tutup_menu);
        drawer.addDrawerListener(toggle);
        // getSupportActionBar returns null when the theme has no action bar, so this line needs a
        // theme that provides one. The home button it enables is the one the toggle turns into the
        // drawer icon.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /** The cards are rebuilt whenever the list is shown, so an edit or delete made meanwhile shows. */
    @Override
    protected void onResume() {
        super.onResume();
        ListView list_mobil = (ListView) findViewById(R.id.list_mobil);
        list_mobil.setAdapter(new CardListAdapter(this));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after onPostCreate, once any restored drawer state is applied, makes the icon
        // match whether the drawer is open or closed.
        toggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle sees the tap first. When it consumes the home icon tap to open or close the
        // drawer, the default handling is skipped.
        return toggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    public void onClickTambah(View view) {
        startActivity(new Intent(this, GanjilGenapActivity.class));
    }

    public void onClickAturan(View view) {
        startActivity(new Intent(this, GageRuleActivity.class));
    }

    public void onClickTentang(View view) {
        // The page opens in whichever app handles ACTION_VIEW for this URI rather than in a screen
        // of this app.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Konstanta.ABOUT_ALNOBEX)));
    }
}
