package contract;

import androidx.activity.result.contract.ActivityResultContracts;

/** Picks a piece of content of a given MIME type ("image/*") and returns its Uri. */
public final class ResultContract extends ActivityResultContracts.GetContent {
}
