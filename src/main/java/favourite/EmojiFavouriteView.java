package favourite;

/** The favourites page as its presenter's view (SingleObserverAdapter case 1). */
public interface EmojiFavouriteView {
}
