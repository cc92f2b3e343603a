/*
 * Swing action that dispatches by reflection. Each actionPerformed variant looks up a public
 * method named by the command on the execution object and invokes it with this action as its
 * single argument. The called method then reads getArgument, getSource or getSelectionListener
 * from the action it receives. The argument comes from the constructor, from the SelectionIfc just
 * before each dispatch, or from the data passed to actionPerformed(Object). Any lookup or
 * invocation failure is printed and swallowed.
 */
package de.alvifen.util;

import de.alvifen.util.interfaces.SfxDebug;

import java.awt.event.ActionEvent;
import java.lang.reflect.Method;

import javax.swing.AbstractAction;

public class SfxAction extends AbstractAction implements SfxDebug
{
    private static boolean debug = false;

    /**
     * Name of the method to invoke. When it is null, the first event's action command is stored
     * here and reused for every later call.
     */
    private String command;

    private Object exececutionObject;

    private Object source;

    private Method method;

    private Object argument;

    private SelectionIfc selection;

    public SfxAction(Object o, String actcommand)
    {
        exececutionObject = o;
        command = actcommand;
    }

    public SfxAction(Object o, String actcommand, SelectionIfc sel)
    {
        this(o, actcommand);
        selection = sel;
    }

    public SfxAction(Object o, String actcommand, Object arg)
    {
        this(o, actcommand);
        argument = arg;
    }

    public void actionPerformed(ActionEvent event)
    {

        if (selection != null)
        {
            // A selection, when present, replaces the constructor argument on each event.
            argument = selection.getSelection();
        }
        source = event.getSource();

        if (command == null)
            command = event.getActionCommand();
        if (debug)
            System.out.println("Command " + command);
        try
        {
            Class cl = exececutionObject.getClass();
            if (debug)
                System.out.println("class " + cl);
            Method[] me = cl.getDeclaredMethods();
            for (int i = 0; i < me.length; i++)
            {
                if (debug)
                    System.out.println(me[i]);
            }
            // getMethod needs an exact parameter match, so the target must declare this action's
            // runtime class as its parameter type, e.g. doSave(SfxAction).
            Method m = cl.getMethod(command, new Class[]
                { getClass() });
            if (debug)
                System.out.println("method " + m);
            m.invoke(exececutionObject, new Object[]
                { this });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void actionPerformed(Object data)
    {

        // Unlike the other variants, this one does not consult the selection, and source keeps its
        // value from the last event.
        argument = data;
        try
        {
            Class cl = exececutionObject.getClass();
            Method m = cl.getMethod(command, new Class[]
                { getClass() });
            if (debug)
                System.out.println(m);
            m.invoke(exececutionObject, new Object[]
                { this });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void actionPerformed()
    {

        if (selection != null)
        {
            argument = selection.getSelection();
        }
        try
        {
            Class cl = exececutionObject.getClass();
            Method m = cl.getMethod(command, new Class[]
                { getClass() });
            if (debug)
                System.out.println(m);
            m.invoke(exececutionObject, new Object[]
                { this });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public Object getSource()
    {
        return source;
    }

    public SelectionIfc getSelectionListener()
    {
        return selection;
    }

    public Object getArgument()
    {
        return argument;
    }

    public String toString()
    {
        return "Execute: " + exececutionObject + "\nCommand: " + command;
    }

    public static void setDebug(boolean d)
    {
        debug = d;
    }

}
