/*
 * Holds one saved vehicle as an int id, three plate parts and the owner name, with getters,
 * setters and Parcelable support. The Parcel constructor and writeToParcel must use the same field
 * order. CREATOR rebuilds an object by reading the values back in the order they were written.
 */
package com.alnobex.gage;

import android.os.Parcel;
import android.os.Parcelable;

public class MobilModel implements Parcelable {

    /**
     * Row id; KonfirmasiActivity sets it from Utility.generateNumber before calling addEntry.
     */
    private int id;
    private String nomor_plat_depan;
    /**
     * Middle plate part; its parity drives the odd and even decisions and tracking in the
     * activities.
     */
    private String nomor_plat_tengah;
    private String nomor_plat_belakang;
    private String nama_pemilik;

    public MobilModel(){
    }

    /**
     * Reads the id, then the front, middle and back plate parts, then the name; changing this
     * order without changing writeToParcel mixes the fields up.
     */
    protected MobilModel(Parcel in) {
        id = in.readInt();
        nomor_plat_depan = in.readString();
        nomor_plat_tengah = in.readString();
        nomor_plat_belakang = in.readString();
        nama_pemilik = in.readString();
    }

    /**
     * Required by Parcelable so Android can recreate MobilModel instances and arrays from a
     * Parcel.
     */
    public static final Creator<MobilModel> CREATOR = new Creator<MobilModel>() {
        @Override
        public MobilModel createFromParcel(Parcel in) {
            return new MobilModel(in);
        }

        @Override
        public MobilModel[] newArray(int size) {
            return new MobilModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNomor_plat_depan() {
        return nomor_plat_depan;
    }

    public void setNomor_plat_depan(String nomor_plat_depan) {
        this.nomor_plat_depan = nomor_plat_depan;
    }

    public String getNomor_plat_tengah() {
        return nomor_plat_tengah;
    }

    public void setNomor_plat_tengah(String nomor_plat_tengah) {
        this.nomor_plat_tengah = nomor_plat_tengah;
    }

    public String getNomor_plat_belakang() {
        return nomor_plat_belakang;
    }

    public void setNomor_plat_belakang(String nomor_plat_belakang) {
        this.nomor_plat_belakang = nomor_plat_belakang;
    }

    public String getNama_pemilik() {
        return nama_pemilik;
    }

    public void setNama_pemilik(String nama_pemilik) {
        this.nama_pemilik = nama_pemilik;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(nomor_plat_depan);
        parcel.writeString(nomor_plat_tengah);
        parcel.writeString(nomor_plat_belakang);
        parcel.writeString(nama_pemilik);
    }

    @Override
    public String toString() {
        // Lists every field with its name, e.g. for log output.
        return "MobilModel{" +
                "id=" + id +
                ", nomor_plat_depan='" + nomor_plat_depan + '\'' +
                ", nomor_plat_tengah='" + nomor_plat_tengah + '\'' +
                ", nomor_plat_belakang='" + nomor_plat_belakang + '\'' +
                ", nama_pemilik='" + nama_pemilik + '\'' +
                '}';
    }
}
