/*
 * Holds one purchase record that Gson maps to and from snake_case JSON keys and that Android can
 * pass between components as a Parcelable. The Parcel constructor and writeToParcel handle the
 * same eight fields in the same order, so the two must be changed together. equals and hashCode
 * use only the order id, purchase token and signature, while toString renders the whole record as
 * JSON.
 */
package app.billing.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.i_2;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class PurchaseDetails implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name when it unparcels a PurchaseDetails; it
     * is built from i_2 with the argument 29.
     */
    public static final Creator<PurchaseDetails> CREATOR = new i_2(29);
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("product_id")
    private List<String> productIds;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("purchase_time")
    private long purchaseTime;
    @SerializedName("purchase_state")
    private int purchaseState;
    @SerializedName("purchase_token")
    private String purchaseToken;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("signature")
    private String signature;

    /**
     * Reads fields in exactly the order writeToParcel writes them: string, string list, string,
     * long, int, string, int, string. Reading one field out of turn shifts every later field.
     */
    public PurchaseDetails(Parcel parcel) {
        this.orderId = parcel.readString();
        this.productIds = parcel.createStringArrayList();
        this.packageName = parcel.readString();
        this.purchaseTime = parcel.readLong();
        this.purchaseState = parcel.readInt();
        this.purchaseToken = parcel.readString();
        this.quantity = parcel.readInt();
        this.signature = parcel.readString();
    }

    public final int getPurchaseState() {
        return this.purchaseState;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseDetails)) {
            return false;
        }
        PurchaseDetails purchaseDetails = (PurchaseDetails) obj;
        // TextUtils.equals counts two nulls as equal, so two records with all three fields null
        // are equal. Product ids, package name, time, state and quantity play no part.
        if (TextUtils.equals(this.orderId, purchaseDetails.orderId) && TextUtils.equals(this.purchaseToken, purchaseDetails.purchaseToken) && TextUtils.equals(this.signature, purchaseDetails.signature)) {
            return true;
        }
        return false;
    }

    /** From the same three fields as equals, so equal records hash alike. */
    @Override
    public final int hashCode() {
        return Objects.hash(this.orderId, this.purchaseToken, this.signature);
    }

    @Override
    public final String toString() {
        // Gson uses the SerializedName keys, so the output reads like {"order_id":...}. A new Gson
        // is built on each call.
        return new Gson().toJson((Object) this);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.orderId);
        parcel.writeStringList(this.productIds);
        parcel.writeString(this.packageName);
        parcel.writeLong(this.purchaseTime);
        parcel.writeInt(this.purchaseState);
        parcel.writeString(this.purchaseToken);
        parcel.writeInt(this.quantity);
        parcel.writeString(this.signature);
    }
}
