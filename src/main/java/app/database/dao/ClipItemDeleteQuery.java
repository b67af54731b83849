package app.database.dao;

import V0.C_2;
import V0.I_2;

public final class ClipItemDeleteQuery extends I_2 {
    public final int variant;

    public ClipItemDeleteQuery(C_2 roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String b() {
        switch (this.variant) {
            case 0:
                // Pinned and guide rows survive this cleanup; a timestamp equal to the cutoff is
                // still deleted.
                return "DELETE FROM clip_items WHERE timestamp <= ? AND pinned = 0 AND guide = 0";
            default:
                return "DELETE FROM clip_items WHERE guide = 1";
        }
    }
}
