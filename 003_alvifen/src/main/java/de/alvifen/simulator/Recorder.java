/*
 * Tracks how many objects a unit holds over simulation time. Each record call adds the
 * time-weighted previous level to a running sum and updates min, max and the released count, and
 * getLoad divides that sum by the time elapsed since construction.
 */
package de.alvifen.simulator;

import de.alvifen.units.PermanentUnit;
import de.alvifen.util.interfaces.SfxDebug;

import java.util.Observable;

/**
 * Recorder counts the size (and some other Informations) of a model-Object
 */
public class Recorder extends Observable implements SfxDebug {

  private static boolean debug = false;

  /**
   * Time-weighted sum of earlier levels, cut to an int after each update.
   */
  private int sum = 0;
  /**
   * These start at the opposite extremes so the first recorded level sets both.
   */
  private int max = Integer.MIN_VALUE;
  private int min = Integer.MAX_VALUE;
  private PermanentUnit permanentUnit;
  private int inside = 0;
  private double load;
  private double oldTime = 0;
  private double startTime;
  private int oldStatus = 0;
  private int releasedObj = 0;
  private int counter = 0;
  private String name = "unnamed";

  //needed for simulating (get Time)
  private de.alvifen.simulator.scheduler.Scheduler scheduler = de.alvifen.simulator.scheduler.Scheduler.scheduler;

  /**
   * Creates new Recorder
   */
  public Recorder(PermanentUnit unit) {
    permanentUnit = unit;
    startTime = scheduler.getTime();
    name = unit.getName();
  }

  /**
  * Calculate the load
  * @return load
  */
  public double getLoad () {
    double t = scheduler.getTime();

   if(debug) System.out.println( (t != startTime ? (sum + (t-oldTime)*oldStatus) / (t-startTime) : 0) );

   // For example, with start time 0, level 1 recorded at t=2 and level 0 at t=5, the sum is 3; at
   // t=10 getLoad gives (3 + 5·0)/10 = 0.3. At the start time itself it returns 0 to avoid
   // dividing by zero.
   return t != startTime ? (sum + (t-oldTime)*oldStatus) / (t-startTime) : 0;
  }

  public void count(int amount) {
    releasedObj+=amount;
  }

  public void dec() {
    record(-1);
  }

  public void inc() {
    record(1);
  }

  public void record(int delta) {
    recordAbsloute(oldStatus+delta);
  }

  public void recordAbsloute(int status) {
   permanentUnit.notifyAttributeChanged("load");
   permanentUnit.notifyAttributeChanged("inside");
   permanentUnit.notifyAttributeChanged("counter");
   inside = status;
   double t = scheduler.getTime();
   // Each drop in level counts the difference as released objects.
   if (status < oldStatus) releasedObj +=  oldStatus-status;
   sum = (int)(sum + (t-oldTime)*oldStatus);
   if (status<min) min = status;
   if (status>max) max = status;
   oldStatus = status;
   oldTime = t;
   counter ++;
  }

  // Getter

  public int getInside(){
    return inside;
  }

  /**
   * Returns the released-object total, which count also adds to; the counter field only counts
   * record calls.
   */
  public int getCounter(){
    return releasedObj;
  }

  public int getMax() {
    return max;
  }

  public String showRecorder() {
       String msgRet = "Recorder: " + name +"\n"+
           "Min:      "  + min + "\n"+
           "Max:      "  + max + "\n"+
           "Load:     "  + getLoad() + "\n" +
           "Count:    "  + releasedObj + "\n";
    return msgRet;
  }

  public String toString() {
    return showRecorder();
  }

  public static void setDebug(boolean enabled) {
    debug = enabled;
  }
}
