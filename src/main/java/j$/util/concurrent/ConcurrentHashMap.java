// Stands for java.util.concurrent.ConcurrentHashMap (the desugared library's name for it).
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
