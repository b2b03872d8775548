package t3.utils;

/**
 * A named element of an ElementSource tree, shown by its name.
 */
public class TreeElement {

    private final String name;

    public TreeElement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
