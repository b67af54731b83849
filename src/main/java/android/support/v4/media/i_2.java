/*
 * One creator class serves two parcelable types, and the kind fixed at construction picks which.
 * createFromParcel builds the object through that type's Parcel constructor. newArray makes a
 * typed array of the requested size. Any other kind throws IllegalStateException from both
 * methods, so a wrong kind fails on first use rather than at construction.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing.model.PurchaseDetails;
import app.billing.model.PurchaseInfo;

/** Parcelable.Creator of several parcelables, by kind: 28 PurchaseInfo, 29 PurchaseDetails. */
@SuppressWarnings("rawtypes")
public final class i_2 implements Parcelable.Creator {
    private final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 28:
                return new PurchaseInfo(parcel);
            case 29:
                return new PurchaseDetails(parcel);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 28:
                return new PurchaseInfo[size];
            case 29:
                return new PurchaseDetails[size];
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
