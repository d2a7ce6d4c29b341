/*
 * Backs a list of saved vehicles. The constructor reads every row from DatabaseGG once, and
 * getView turns each row into a card with the owner name, the full plate and an allowed or
 * not-allowed state. That state is worked out again on every bind from Utility's date, day and
 * holiday checks and the plate's middle part. Tapping a card opens KendaraanActivity, and the
 * overflow icon opens a menu whose edit item opens EditMobil. Both pass the row's list index as a
 * string extra, not its id.
 */
package com.alnobex.gage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.List;

public class CardListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private DatabaseGG db;
    private List<MobilModel> mobilModelList;
    /**
     * Written by MyMenuItemClickListener's constructor and read by its click handler, so it holds
     * the index from the most recently built popup listener. The getView parameter of the same
     * name hides it.
     */
    private int position = 0;

    /**
     * Takes a snapshot of the table: nothing here reloads the list, so rows added, edited or
     * deleted later are not seen until a new adapter is built.
     */
    public CardListAdapter(Context context) {
        this.context = context;
        db = new DatabaseGG(this.context);
        mobilModelList = db.getAllData();
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return mobilModelList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the row's id boxed as an Integer, not the MobilModel, so it matches getItemId.
        return mobilModelList.get(i).getId();
    }

    @Override
    public long getItemId(int i) {
        return mobilModelList.get(i).getId();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // Only new rows are inflated and have their child views looked up. A recycled view reuses
        // the ViewHolder stored in its tag, so every bind below must reset all the state a
        // previous row may have set.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.card_mobil, null, false);

            holder = new ViewHolder();
            holder.lin_car = (RelativeLayout) view.findViewById(R.id.lin_car);
            holder.rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);
            holder.boleh = (ImageView) view.findViewById(R.id.boleh);
            holder.tdk_boleh = (ImageView) view.findViewById(R.id.tdk_boleh);
            holder.nama_mobil = (XTextView) view.findViewById(R.id.nama_mobil);
            holder.plat_nomer = (XTextView) view.findViewById(R.id.plat_nomer);
            holder.ket = (XTextView) view.findViewById(R.id.ket);
            holder.jam = (XTextView) view.findViewById(R.id.jam);
            holder.more_vert = (ImageView) view.findViewById(R.id.more_vert);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.nama_mobil.setText(mobilModelList.get(position).getNama_pemilik());
        // Joins the three plate parts with single spaces, so B, 1234 and XYZ become "B 1234 XYZ".
        holder.plat_nomer.setText(mobilModelList.get(position).getNomor_plat_depan() + " " + mobilModelList.get(position).getNomor_plat_tengah() + " " +
                mobilModelList.get(position).getNomor_plat_belakang());

        String plat_nomor = mobilModelList.get(position).getNomor_plat_tengah();
        String date = Utility.getDate();
        String tgl = Utility.split_tgl(date);
        String hari_skrg = Utility.getDay();
        boolean cektglGanjil = Utility.checkAngkaGanjil(tgl);
        boolean cek_plat_ganjil = Utility.checkAngkaGanjil(plat_nomor);
        // Combines the odd check on today's date piece with the odd check on the plate's middle
        // part. The result only matters on days that are neither holidays nor weekends.
        boolean ganjil = Utility.cekTglPlat_isGanjil(cektglGanjil, cek_plat_ganjil);
        boolean cek_lib = Utility.checkLibur(date);

        String[] split_tgl_skrg = date.split("/");
        for (int x = 0; x < split_tgl_skrg.length; x++) {
            String s = split_tgl_skrg[1];
        }

        // Requires the date string to hold a space followed by a time with a colon. Otherwise the
        // index 1 reads below throw ArrayIndexOutOfBoundsException.
        String[] split_jam_skrg = date.split(" ");
        String jam_skrg = "";
        for (int y = 0; y < split_jam_skrg.length; y++) {
            jam_skrg = split_jam_skrg[1];
        }

        Log.v("", "hasil jam : " + jam_skrg);
        String hasil_jam_second_pertama = "";
        String hasil_jam_second_kedua = "";
        String[] split_jam_second = jam_skrg.split(":");
        for (int z = 0; z < split_jam_second.length; z++) {
            hasil_jam_second_pertama = split_jam_second[0];
            hasil_jam_second_kedua = split_jam_second[1];
        }

        // Joins hours and minutes without the colon. For a time of 07:45:10 the pieces are 07 and
        // 45, giving "0745", which parses as 745. A non-digit here makes parseInt throw
        // NumberFormatException.
        String tot_jam = hasil_jam_second_pertama + hasil_jam_second_kedua;
        Log.v("", "toto jam : " + tot_jam);
        int convertToJam = Integer.parseInt(tot_jam);

        // Holidays, Saturdays and Sundays always take the allowed branch whatever the plate. Only
        // on other days does the ganjil result decide.
        if (cek_lib || (hari_skrg.equals(Konstanta.SATURDAY) || hari_skrg.equals(Konstanta.SUNDAY))) {

            // Each branch sets both icons, the hour label, both backgrounds and the note, so a
            // recycled card never keeps the other row's state.
            holder.jam.setText("");
            holder.jam.setVisibility(View.GONE);
            holder.lin_car.setBackgroundColor(context.getResources().getColor(R.color.dark_blue));
            holder.rl_back.setBackgroundResource(R.drawable.carlist_boleh);
            holder.boleh.setVisibility(View.VISIBLE);
            holder.tdk_boleh.setVisibility(View.GONE);
            holder.ket.setText(context.getResources().getString(R.string.text_allow));

        } else {

            if (ganjil) {

                holder.jam.setText("");
                holder.jam.setVisibility(View.GONE);
                holder.lin_car.setBackgroundColor(context.getResources().getColor(R.color.dark_blue));
                holder.rl_back.setBackgroundResource(R.drawable.carlist_boleh);
                holder.boleh.setVisibility(View.VISIBLE);
                holder.tdk_boleh.setVisibility(View.GONE);
                holder.ket.setText(context.getResources().getString(R.string.text_allow));

            } else {

                holder.boleh.setVisibility(View.GONE);
                holder.tdk_boleh.setVisibility(View.VISIBLE);
                holder.jam.setVisibility(View.VISIBLE);
                holder.lin_car.setBackgroundColor(context.getResources().getColor(R.color.dark_red));
                holder.rl_back.setBackgroundResource(R.drawable.carlist_tidakboleh);
                holder.ket.setText(context.getResources().getString(R.string.text_not_allow));
                holder.jam.setText("jam (07.00 - 10.00 & 16.00 - 20.00)");

            }

        }

        // A new listener is attached on every bind so it captures this bind's position. It
        // replaces any listener left from the view's previous row.
        holder.more_vert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_popup_menu(holder.more_vert, position);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // EditMobil resolves such an index against a fresh getAllData() list, so it relies
                // on the table returning rows in the same order as when this adapter was built.
                String p = Integer.toString(position);
                Intent intent = new Intent(context.getApplicationContext(), KendaraanActivity.class);
                intent.putExtra(Konstanta.POSITION, p);
                context.startActivity(intent);

            }
        });

        return view;
    }

    /**
     * Each call builds a fresh popup and a new listener, and that listener overwrites the shared
     * position field before the menu is shown.
     */
    public void show_popup_menu(View v, int pos) {

        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_dot, popup.getMenu());
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener(pos));
        popup.show();
    }

    /**
     * Holds the child views of one inflated card, so findViewById runs once per view and not on
     * every bind.
     */
    static class ViewHolder {
        RelativeLayout lin_car;
        RelativeLayout rl_back;
        ImageView boleh;
        ImageView tdk_boleh;
        XTextView nama_mobil;
        XTextView plat_nomer;
        XTextView ket;
        XTextView jam;
        ImageView more_vert;
    }

    private class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        public MyMenuItemClickListener(int pos) {
            position = pos;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Only the edit item does anything, passing position as a string extra the same way
            // the row click does. False is returned for every item.
            switch (item.getItemId()) {
                case R.id.menu_edit_mobil:
                    String p = Integer.toString(position);
                    Intent intent = new Intent(context.getApplicationContext(), EditMobil.class);
                    intent.putExtra(Konstanta.POSITION, p);
                    context.startActivity(intent);
                    break;
                default:
            }
            return false;
        }
    }


}
