// Stands in for the Java desugaring runtime's j$.util.concurrent.ConcurrentHashMap, handing on to java.util.concurrent.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
