/*
 * Carries a reduced purchase record of product ids, time, token, quantity and signature, which
 * Gson names with snake_case keys and which can travel in a Parcel. writeToParcel and the Parcel
 * constructor must keep the same five-field order. There is no equals override, so two instances
 * compare by identity.
 */
package app.billing.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.i_2;

import com.google.gson.Gson;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PurchaseInfo implements Parcelable {
    public static final Creator<PurchaseInfo> CREATOR = new i_2(28);
    @SerializedName("product_id")
    private List<String> productIds;
    @SerializedName("purchase_time")
    private long purchaseTime;
    @SerializedName("purchase_token")
    private String purchaseToken;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("signature")
    private String signature;

    /**
     * Arguments map in order to product ids, purchase time, purchase token, quantity and
     * signature; the list reference is stored as passed.
     */
    public PurchaseInfo(List<String> list, long time, String str, int count, String str2) {
        this.productIds = list;
        this.purchaseTime = time;
        this.purchaseToken = str;
        this.quantity = count;
        this.signature = str2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return new Gson().toJson((Object) this);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.productIds);
        parcel.writeLong(this.purchaseTime);
        parcel.writeString(this.purchaseToken);
        parcel.writeInt(this.quantity);
        parcel.writeString(this.signature);
    }

    /**
     * Mirrors writeToParcel: list, long, string, int, string.
     */
    public PurchaseInfo(Parcel parcel) {
        this.productIds = parcel.createStringArrayList();
        this.purchaseTime = parcel.readLong();
        this.purchaseToken = parcel.readString();
        this.quantity = parcel.readInt();
        this.signature = parcel.readString();
    }
}
