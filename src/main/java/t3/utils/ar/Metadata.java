package t3.utils.ar;

/**
 * Metadata attached to a field node. The node only carries it; nothing reads inside it.
 */
public class Metadata {
}
