/*
 * Ordering, action code, destination and time shared by schedulable events.
 */
package de.alvifen.simulator;

public interface EventIfc extends Comparable {
    boolean equals(Object o);

    int compareTo(Object o);

    int getAction();

    Object getDestinationObject();

    long getTime();
}
