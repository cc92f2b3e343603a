/*
 * Double-ended queue on LinkedList, where "top" is the list head and "bottom" its tail; insert and
 * insertBottom both append. The get and remove methods throw NoSuchElementException on an empty
 * buffer, as LinkedList does.
 */
package de.alvifen.simulator;

import java.util.LinkedList;

public class Buffer extends LinkedList {

    public Buffer() {
        super();
    }
    
    public void insert(Object o) {
        addLast(o);
    }
    
    public void insertBottom(Object o) {
        addLast(o);
    }
    
    public void insertTop(Object o) {
        addFirst(o);
    }

    public Object getBottom(){
        return getLast();
    }
    
    public Object getTop() {
        return getFirst();
    }

    public Object removeBottom() {
        return removeLast();
    }

    public Object removeTop() { 
        return removeFirst();
    }

    /**
     * Fills 1..5 at the bottom, prints [1, 2, 3, 4, 5] and top 1, then [2, 3, 4, 5] after
     * removeTop.
     */
    public static void main(String [] args) {
        Buffer b = new Buffer();

        b.insertBottom(new Integer(1));
        b.insertBottom(new Integer(2));
        b.insertBottom(new Integer(3));
        b.insertBottom(new Integer(4));
        b.insertBottom(new Integer(5));

        System.out.println(b);
        System.out.println(b.getTop());
        b.removeTop();
        System.out.println(b);
    }
       
}
