/*
 * Holds, as public fields, a project's name, file, model, scheduler, working plans, matrix and
 * window manager.
 */
package de.alvifen.simulator;

import de.alvifen.gui.windows.manager.WindowManager;

import java.io.File;

public class Project {

  public String name;
  public File file;
  public Model model;
  public de.alvifen.simulator.scheduler.Scheduler scheduler;
  public WorkingPlanTable workingPlans;
  public Matrix matrix;
  public WindowManager windowManager;

}
