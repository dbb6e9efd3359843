// Stand-in for RxJava 1's Action1 under its obfuscated name (d.*).
package d.c;

public interface b_2<T> {
    void call(T t);
}
