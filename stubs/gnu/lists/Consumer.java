// Kawa replacement (written from this project's calls): takes the values a body writes.
package gnu.lists;

public interface Consumer {
    void writeObject(Object value);
}
