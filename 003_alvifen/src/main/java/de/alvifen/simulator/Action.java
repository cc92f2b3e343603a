package de.alvifen.simulator;

import de.alvifen.gui.io.XMLSerialisationIfc;
import de.alvifen.simulator.program.Program;
import de.alvifen.units.ModelNode;
import de.alvifen.util.attribute.Attribute;
import de.alvifen.util.interfaces.SfxDebug;

import java.io.File;
import java.lang.reflect.Field;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An Action is an activity the unit performs according to the time specified.
 */
public class Action implements SfxDebug, XMLSerialisationIfc {

    protected static boolean debug = false;

    protected int value = 1;

    protected double time = 0;

    protected ModelNode permanentUnit;

    protected Program program;

    protected File programFile;

    protected String unitIdentity;

    protected de.alvifen.simulator.process.Process process;

    protected String name = "unknown";

    /**
     * XMLDOMout and XMLDOMin find this array by name through getField, which also finds public
     * inherited fields. A subclass can declare its own public static attribute array to replace
     * it; otherwise this array is used.
     */
    public static Attribute attribute[] = { new Attribute("Name", "name",
            "Action", String.class, 4), new Attribute("Time", "time", "Action",
            double.class, 4), new Attribute("Program", "programName", "Action",
            String.class, 4), new Attribute("Permanent Unit", "unitIdentity",
            "Action", String.class, 4), };

    /**
     * Default Constructor
     */
    public Action() {
        program = new Program();
        // An empty File does not exist, so getProgram keeps returning the default Program until a
        // real file name is set.
        programFile = new File("");
    }

    /**
     * Copy Constructor
     * 
     * @param a
     *            the action copied
     */
    public Action(Action a) {
        // References are shared, not cloned: the copy uses the same Program, Process and unit as
        // the original.
        this();
        name = a.name;
        permanentUnit = a.permanentUnit;
        unitIdentity = a.unitIdentity;
        process = a.process;
        time = a.time;
        program = a.program;
        programFile = a.programFile;
        value = a.value;
    }

    /**
     * Creates an action with a name
     * 
     * @param n
     *            name of the action
     */
    public Action(String n) {
        this();
        name = n;
    }

    /**
     * Creates an Action bound to a unit
     * 
     * @param unit
     *            the owning unit
     * @param n
     *            name of the action
     */
    public Action(String n, ModelNode unit) {
        // unit must not be null. permanentUnit is then replaced by whatever Model.model returns
        // for that identity.
        this();
        name = n;
        permanentUnit = unit;
        setUnitLinkId(permanentUnit.getIdentity());
    }

    /**
     * Only the last path component is kept, e.g. "progs/Foo.class" gives "Foo.class".
     */
    public String getProgramName() {
        return programFile.getName();
    }

    public void setProgramName(String fileName) {
        programFile = new File(fileName);
    }

    /**
     * Returns the program linked. If no program is linked to this Action an
     * empty one was provided at creation time
     * 
     * @return linked Program
     */
    public Program getProgram() {
        // The file only decides whether to load. The class is found on the classpath by the file
        // name without its extension, so "Foo.class" loads class Foo. Each call creates a new
        // instance. If loading fails, the previously held program is returned.
        if (programFile.exists()) {
            try {
                String cls = getFileNameWithoutExt(programFile.getName());
                program = (Program) Class.forName(cls).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return program;
    }

    /**
     * The name is expected to contain a dot. Without one, lastIndexOf gives -1 and substring
     * throws, which getProgram catches.
     */
    private String getFileNameWithoutExt(String file) {
        int pos = file.lastIndexOf(".");
        return file.substring(0, pos);
    }

    /**
     * set the program that will be executed
     */
    public void setProgram(Program prog) {
        program = prog;
    }

    /**
     * returns the Process that is linked. If none is set, an ErrProcess is
     * created.
     * 
     * @return linked Process
     */
    public de.alvifen.simulator.process.Process getProcess() {
        // Created lazily so callers never get null. The ErrProcess is kept for later calls.
        if (process == null) {
            process = new de.alvifen.simulator.process.ErrProcess();
        }
        return process;
    }

    /**
     * Set the Process to be created after execution.
     * 
     * @param proc
     *            the Process
     */
    public void setProcess(de.alvifen.simulator.process.Process proc) {
        process = proc;
    }

    /**
     * returns the name of this action
     * 
     * @return name of this Action
     */
    public String getName() {
        return name;
    }

    /**
     * set the name of this Action
     * 
     * @param newName
     *            name of this Action
     */
    public void setName(String newName) {
        name = newName;
    }

    /**
     * Returns Identity of the BasicUnit this action is linked with
     * 
     * @return identity of the linked unit
     */
    public String getUnitLinkId() {
        return unitIdentity;
    }

    /**
     * set the identity of a unit and resolves the unit from the Model.
     * 
     * @param id
     *            the identity
     */

    public void setUnitLinkId(String id) {
        // Model.model must exist before this is called. The identity is stored whatever the lookup
        // returns.
        permanentUnit = Model.model.getUnitByIdentity(id);
        unitIdentity = id;
    }

    /**
     * sets the link between the BasicUnit and this Action needed for building
     * the XML
     */
    public void setUnitIdentity(String ident) {
        setUnitLinkId(ident);
    }

    /**
     * Reads the identity from the bound unit rather than from unitIdentity, so permanentUnit must
     * be set.
     */
    public String getUnitIdentity() {
        return permanentUnit.getIdentity();
    }

    /**
     * returns true if an executable Program is linked
     * 
     * @return true if there is a Program linked
     */
    public boolean hasProgram() {
        // Every constructor sets a Program, so this is false only after setProgram(null).
        if (program != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * returns the BasicUnit this action is bound to
     * 
     * @return bound BasicUnit
     */
    public ModelNode getPermanentUnit() {

        return permanentUnit;
    }

    /**
     * Binds the Action to a permanent MBasicUnit
     * 
     * @param unit
     */
    public void setPermanentUnit(ModelNode unit) {
        permanentUnit = unit;
    }

    /**
     * @return processing time
     */
    public double getTime() {

        return time;
    }

    /**
     * sets the processing time
     * 
     * @param newTime
     *            processing time
     */
    public void setTime(double newTime) {
        if (debug)
            System.out.println("setTime " + newTime);
        time = newTime;
    }

    /**
     * The value gives the processing of this action.
     * 
     * @return int preset value for the action
     */

    public int getValue() {
        return value;
    }

    /**
     * the value gives the processing of this action.
     */
    public void setValue(int newValue) {
        value = newValue;
    }

    /**
     * The link to the unit needed for XML processing
     * 
     * @return class name
     */
    public String getUnitLink() {
        // Requires a bound unit.
        return permanentUnit.getClass().getName();
    }

    public void XMLDOMout(Document doc, Element elem) {
        Element childElement;
        childElement = doc.createElement("action");
        childElement.setAttribute("type", this.getClass().getName());
        try {
            // On any reflection error the stack trace is printed, and the element is still
            // appended, possibly without attributes.
            Field attfield = this.getClass().getField("attribute");
            Attribute att[] = (Attribute[]) attfield.get(null);
            for (int i = 0; i < att.length; i++) {
                att[i].XMLDOMout(doc, childElement, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        elem.appendChild(childElement);
    }

    /**
     * Attributes are read from root itself, not from an "action" child element.
     */
    public void XMLDOMin(Document doc, Element root) {
        try {
            Field attfield = this.getClass().getField("attribute");
            Attribute att[] = (Attribute[]) attfield.get(null);
            for (int i = 0; i < att.length; i++) {
                att[i].XMLDOMin(doc, root, this);
            }
        } catch (Exception e) {
            e.printStackTrace();            
        }
    }

    public String toString() {
        return "Name: " + name + " Unit: " + permanentUnit + "\tValue: "
                + value;

    }

    public static void setDebug(boolean d) {
        debug = d;
    }

}
