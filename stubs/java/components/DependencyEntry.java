package components;

/** Stand-in for one declared Firebase component dependency: kind (type), injection and key. */
public class DependencyEntry {
    public int type;
    public int injection;
    public DependencyKey key;
}
