/*
 * Swing tree model for the simulation, with one shared instance, that keeps every unit both in the
 * tree and in a map keyed by identity. addNode, removeNode and the two-argument addNode keep the
 * tree, the map and the root field in step, then notify ModelChangedListeners and reload the view.
 * initTree builds the SfxTree view; its popup items pass this model, a method name and the tree's
 * selection to SfxAction, and each name matches one of the public action methods at the end. Tree
 * selection changes are forwarded to SelectionListeners. The XML methods write and read the root
 * unit under a "model" element, and save_node and load_node do the same for one unit in its own
 * file.
 */
package de.alvifen.simulator;

import de.alvifen.gui.dnd.SfxDataTransfer;
import de.alvifen.gui.io.XMLSerialisationIfc;
import de.alvifen.gui.menu.SfxMenuItem;
import de.alvifen.gui.menu.SfxPopupListener;
import de.alvifen.gui.tree.SfxTree;
import de.alvifen.gui.tree.SfxTreeNode;
import de.alvifen.gui.windows.dialog.SfxFileDialog;
import de.alvifen.units.ModelNode;
import de.alvifen.units.Unit;
import de.alvifen.util.SelectionIfc;
import de.alvifen.util.SfxAction;
import de.alvifen.util.interfaces.SfxDebug;
import de.alvifen.util.properties.SfxProperties;
import de.alvifen.xml.XMLHandler;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Tree model holding all units of the simulation model
 */
public class Model extends DefaultTreeModel implements Serializable,
                                                       SfxDebug,
                                                       XMLSerialisationIfc,
                                                       TreeSelectionListener {

  /**
   * The constructor is private, so this is the only instance; the action methods call it directly
   * as model.
   */
  public static Model model = new Model();
  protected static boolean debug = false;
  /**
   * Maps each unit's identity string to its node. A second unit with an equal identity replaces
   * the first in the map, and the sort order makes getUnits and reset walk units in identity
   * order.
   */
  protected TreeMap unitIdentities;
  protected SfxTree tree;
  /**
   * Field initialisers run after super(null), so this starts as null. It mirrors the
   * DefaultTreeModel root, and addNode and removeNode change both together.
   */
  protected ModelNode root = (ModelNode) getRoot();
  protected LinkedList modelListener;
  protected LinkedList selectionListener;

  private Model() {
    super(null);
    unitIdentities = new TreeMap();
  }

  /**
   * Clears the whole model by removing the root and, recursively, everything under it; if the
   * model is already empty it does nothing.
   */
  public void newModel() {
    if (root != null) removeNode(root);
  }

  public void addNode(ModelNode node) {

    if (debug) System.out.println("want to add " + node);

    // The unit is put in the identity map before it is linked into the tree, so listeners can
    // already look it up by identity.
    setUnit(node);

    // falls root == null die node als root einstellen, ansonsten als Kind von root hinzufügen
    if (root == null) {
      // The first unit added becomes the root. Every later call attaches the unit directly under
      // the root, never deeper; the two-argument overload places a unit elsewhere.
      root = node;
      setRoot(node);
    } else {
      root.addChild(node);
    }

    notifyListenerUnitAdded(node);
    reload();
  }

  /**
   * Moves a node under parent, registering its identity again. The node is first detached from any
   * old parent so it never sits in two child lists, and listeners get unitSwitched rather than
   * unitAdded.
   */
  public void addNode(ModelNode parent, ModelNode node) {
    if (debug) System.out.println("want to add " + node + " to " + parent);
    setUnit(node);
    if (node.getParent() != null) ((ModelNode) node.getParent()).removeChild(node);
    parent.addChild(node);
    notifyListenerUnitSwitched(node, parent);
    reload();
  }

  public void removeNode(ModelNode unit) {
    if (debug) System.out.println("want to remove unit " + unit);
    // die Kinder zuerst entfernen
    Object[] childs = unit.getChilds().toArray();
    // The children are copied to an array first because each recursive call removes a child from
    // the list being walked. As a result descendants are unregistered and reported before their
    // parent.
    for (int i = 0; i < childs.length; i++) {
      removeNode((ModelNode) childs[i]);
    }
    unsetUnit(unit);
    notifyListenerUnitRemoved(unit);
    // A node without a parent is taken to be the root, so removing it leaves the model empty.
    ModelNode parent = (ModelNode) unit.getParent();
    if (parent != null) parent.removeChild(unit);
    else {
      root = null;
      setRoot(null);
    }
    unit = null;
    // Call Garbage Collector
    System.gc();
    reload();
  }

  /**
   * Renames the unit edited in the tree.
   */
  public void valueForPathChanged(TreePath path, Object newValue) {
    // Called by the tree's cell editor: the edited text becomes the unit's name, the unit reports
    // the "name" change, and nodeChanged redraws that node.
    ModelNode node = (ModelNode) path.getLastPathComponent();
    node.setName(newValue.toString());
    node.notifyAttributeChanged("name");
    nodeChanged(node);
  }

  /**
   * Must be called before getTree returns a view; until then getTree gives null and setSelection
   * selects nothing.
   */
  public void initTree() {
    tree = new SfxTree(this);
    tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    tree.setEditable(true);

    // Popup-Menu
    SfxPopupListener pop = new SfxPopupListener((SelectionIfc)tree);
    Class c;
    try {
      // PermanentUnit is looked up by name, and a missing class is rethrown as an Error instead of
      // a checked exception.
      c = Class.forName("de.alvifen.units.PermanentUnit");
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
    // Units of PermanentUnit and all other nodes each get their own PopupMenu instance with the
    // same items.
    pop.setDefaultPopupMenu(c, new PopupMenu((SelectionIfc)tree,this));
    pop.setDefaultPopupMenu(new PopupMenu((SelectionIfc)tree, this));
    tree.addMouseListener(pop);
    tree.addTreeSelectionListener(this);
  }

  /**
   * Return the Tree from the Model.
   *
   * @return tree
   */
  public JTree getTree() {
    return tree;
  }

  /**
   * Resets every unit registered in the identity map.
   */
  public void reset() {
    Iterator it = unitIdentities.values().iterator();
    while (it.hasNext()) {
      Unit unit = (Unit) it.next();
      unit.reset();
    }
  }

  public String toString() {
    return unitIdentities.toString();
  }

  public void addModelChangedListener(ModelChangedListener listener) {
    if (modelListener == null) {
      modelListener = new LinkedList();
    }
    modelListener.add(listener);
  }

  public void removeModelChangedListener(ModelChangedListener listener) {
    if (modelListener != null) {
      modelListener.remove(listener);
    }
  }

  /**
   * Listeners get modelChanged before unitAdded here, whereas removal and moves call the specific
   * method first and modelChanged after it.
   */
  private void notifyListenerUnitAdded(ModelNode unit) {
    if (modelListener != null) {
      Iterator it = modelListener.iterator();
      while (it.hasNext()) {
        ModelChangedListener listener = (ModelChangedListener) it.next();
        listener.modelChanged();
        listener.unitAdded(unit);
      }
    }
  }

  private void notifyListenerUnitRemoved(ModelNode unit) {
    // Project was modified. We need to signalize this to the project administration
    SfxProperties.properties.setModified(true);

    if (modelListener != null) {
      Iterator it = modelListener.iterator();
      while (it.hasNext()) {
        ModelChangedListener listener = (ModelChangedListener) it.next();
        listener.unitRemoved(unit);
        listener.modelChanged();
      }
    }
  }

  private void notifyListenerUnitSwitched(ModelNode unit, ModelNode parent) {
    if (modelListener != null) {
      Iterator it = modelListener.iterator();
      while (it.hasNext()) {
        ModelChangedListener listener = (ModelChangedListener) it.next();
        listener.unitSwitched(unit, parent);
        listener.modelChanged();
      }
    }
  }

  public void addSelectionListener(SelectionListener listener) {
    if (selectionListener == null) {
      selectionListener = new LinkedList();
    }
    selectionListener.add(listener);
  }

  public void removeSelectionistener(SelectionListener listener) {
    if (selectionListener != null) {
      selectionListener.remove(listener);
    }
  }

  /**
   * Each listener gets the selection vector and then a separate selectionChanged(1) call.
   */
  public void notifySelectionChanged(Vector selection) {
    if (selectionListener != null) {
      Iterator it = selectionListener.iterator();
      while (it.hasNext()) {
        SelectionListener listener = (SelectionListener) it.next();
        listener.selectionChanged(selection);
        listener.selectionChanged(1);
      }
    }
  }

  /**
   * TreeSelectionEvent.getPaths covers paths both added to and removed from the selection, so the
   * vector can hold nodes that were just deselected.
   */
  public void valueChanged(TreeSelectionEvent event) {
    Vector sel = new Vector();
    for (int i = 0; i < event.getPaths().length; i++) {
      TreePath path = event.getPaths()[i];
      sel.add(path.getLastPathComponent());
    }
    notifySelectionChanged(sel);
    if (debug) System.out.println(sel);
  }

  public void addSelection(ModelNode node) {
    setSelection(node);
  }

  /**
   * Builds the full path by walking parents up to the root and then prepending the root. For node
   * C under B under root R the list becomes [C], then [B, C], and finally [R, B, C]; for the root
   * itself it is just [R].
   */
  public void setSelection(ModelNode node) {
    LinkedList list = new LinkedList();
    ModelNode n = node;
    if (n != root) {
      do {
        list.addFirst(n);
        n = (ModelNode) n.getParent();
      } while (n != root);
    }
    list.addFirst(root);

    // Without a view from initTree the path is built but nothing is selected.
    if (tree != null) {
      TreePath path = new TreePath(list.toArray());
      if (debug) System.out.println("Selection Path " + path);
      tree.setSelectionPath(path);
    }
  }

  public void removeSelection(ModelNode node) {
  }

  public void removeAllSelections() {
  }

  public void setUnit(ModelNode unit) {
    unitIdentities.put(unit.getIdentity(), unit);
  }

  public void unsetUnit(ModelNode unit) {
    unitIdentities.remove(unit.getIdentity());
  }

  /**
   * Returns a new array in identity order, so callers may hold it while units are added or
   * removed.
   */
  public Object[] getUnits() {
    return unitIdentities.values().toArray();
  }

  public Vector getUnitsVector() {
   return new Vector(unitIdentities.values());
  }

  public int size() {
    return unitIdentities.size();
  }

  /**
   * Gives null when no unit has that identity.
   */
  public ModelNode getUnitByIdentity(String ident) {
    if (debug) System.out.println("Want " + ident);
    return (ModelNode) unitIdentities.get(ident);
  }

  /**
   * Write the Model as DOM-Tree
   *
   * @param doc
   * @param rootNode
   */
  public void XMLDOMout(Document doc, Element rootNode) {

    // Create Element "model"
    Element modelElement = doc.createElement("model");

    // Set Attribute "type" of "model"
    modelElement.setAttribute("type", this.getClass().getName());
    // Element for the root unit
    Element rootElement = doc.createElement("unit");
    // The root's class name and identity are written so XMLDOMin can create it again through its
    // no-argument constructor; the root then writes its own contents into the element.
    rootElement.setAttribute("type", root.getClass().getName());
    rootElement.setAttribute("identity", root.getIdentity());
    root.XMLDOMout(doc, rootElement);

    modelElement.appendChild(rootElement);
    // Add Element "model" to rootnode
    rootNode.appendChild(modelElement);
  }

  /**
   * Reads the Model DOM-Tree and builds a Model
   *
   * @param doc
   * @param docRoot
   */
  public void XMLDOMin(Document doc, Element docRoot) {

    // Takes the first "model" element anywhere in the document; if there is none, nothing is
    // loaded.
    Element modelRoot = (Element) doc.getElementsByTagName("model").item(0);

    String rootIdent = "";

    // If there is a Model-Node
    if (modelRoot != null) {

      // Next we must find the first Element
      NodeList unitList = modelRoot.getElementsByTagName("unit");
      // getElementsByTagName lists units in document order, including nested ones, so item 0 is
      // the outermost unit, the one XMLDOMout wrote for the root.
      Element unitElements = (Element)unitList.item(0);

      String className = unitElements.getAttribute("type");
      try {
      // Here come the new Units
      Unit unitInstance = (Unit)Class.forName(className).newInstance();
      System.out.println("Unit " + unitInstance);

      String ident = unitElements.getAttributeNode("identity").getValue();
      System.out.println("Identity " + ident);
      // The identity has to be set before addNode, because setUnit keys the map by it.
      unitInstance.setIdentity(ident);
      System.out.println(unitInstance);
      // Add the new Unit to the model
            addNode((ModelNode) unitInstance);

      // Parse the new Unit
      unitInstance.XMLDOMin(doc,unitElements);

      } catch (Exception e) {
        // Any failure is only printed, and units added before it stay in the model.
        e.printStackTrace();
      }

    }

  }


  /**
   * Popup menu of six items. Each item binds an action method name to the tree's current
   * selection, and the menu is shown by the SfxPopupListener set up in initTree.
   */
  class PopupMenu extends JPopupMenu {

    public PopupMenu(SelectionIfc argument, Object ex) {

      // Duplicate Unit
      SfxMenuItem duplicateItem = new SfxMenuItem("Dupplicate unit", new SfxAction(ex, "add_new_unit", argument));
      add(duplicateItem);

      // Copy
      SfxMenuItem copyItem = new SfxMenuItem("Copy Unit", new SfxAction(ex, "copy_unit", argument));
      add(copyItem);

      // Paste
      SfxMenuItem pasteItem = new SfxMenuItem("Paste Unit", new SfxAction(ex, "paste_unit", argument));
      add(pasteItem);

      // Delete Unit
      SfxMenuItem deleteItem = new SfxMenuItem("Delete Unit", new SfxAction(ex, "delete_unit", argument));
      add(deleteItem);

      // Save Node
      SfxMenuItem saveItem = new SfxMenuItem("Save Node", new SfxAction(ex, "save_node", argument));
      add(saveItem);

      // Load Node
      SfxMenuItem loadItem = new SfxMenuItem("Load Node", new SfxAction(ex, "load_node", argument));
      add(loadItem);

    }

  }

/////////////////////////////
//                         //
// Actions used in Actions //
//                         //
/////////////////////////////

public void add_new_unit(SfxAction action) {
  // Creates a fresh unit of the same class as the selected node's content through the no-argument
  // constructor, so no attributes are copied, and adds it directly under the root.
  ModelNode unit = null;
  try {
    Class newUnit = ((SfxTreeNode)action.getArgument()).getContent().getClass();
    unit = (ModelNode)newUnit.newInstance();
  model.addNode(unit);
  } catch (Exception e) {
    e.printStackTrace();
  }
}


public void copy_unit(SfxAction action) {
   ModelNode unit = null;
  try {
    // Only the unit's class goes to the system clipboard, not its state, so a paste creates a new
    // default unit of that type.
    Class newUnit = action.getArgument().getClass();
    unit = (ModelNode)newUnit.newInstance();
    SfxDataTransfer transfer = new SfxDataTransfer(newUnit);
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transfer, transfer);
  } catch (Exception e) {
    e.printStackTrace();
  }
}


public void paste_unit(SfxAction action) {
  // The action's argument is the unit to paste under.
  ModelNode parent = (ModelNode)action.getArgument();
  ModelNode unit = null;
  try {
    Clipboard cl = Toolkit.getDefaultToolkit().getSystemClipboard();
    Transferable tr = cl.getContents(new Object());
    // Reads the clipboard content for a flavour whose representation class is Object and whose
    // name is "PU", and expects a Class back.
    Object trans = tr.getTransferData(new DataFlavor(new Object().getClass(),"PU"));
    Class newUnit = (Class)trans;
    unit = (ModelNode)newUnit.newInstance();
    // Adding first and then moving the unit under the target parent registers it and makes
    // listeners see unitAdded followed by unitSwitched.
    model.addNode(unit);
    model.addNode(parent,unit);
  } catch (Exception e) {
    e.printStackTrace();
  }
}


  public void delete_unit(SfxAction action) {
        ModelNode unit = null;
    try {
      unit = (ModelNode) action.getArgument();
          // Removes the unit and its whole subtree, then puts the unit's class on the clipboard,
          // so a later paste creates a new unit of the same type.
          model.removeNode(unit);
          SfxDataTransfer transfer = new SfxDataTransfer(unit.getClass());
          Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transfer, transfer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  public void save_node(SfxAction action) {
        ModelNode unit = null;
    try {
      unit = (ModelNode)action.getArgument();
          // Asks the user for an XML file to write; load_node calls the same dialog with 0 as the
          // last argument.
          File file = SfxFileDialog.getFile(".",
                                            "XML Dateien",
                                            new String[] {"xml"},
                                            1);
          XMLHandler myXmlHandler = new XMLHandler();

          DocumentBuilder builder = XMLHandler.getDocumentBuilder();

          // Create DOM-Object "Document"
          DOMImplementation impl = builder.getDOMImplementation();
          // The file format is an "alvifen" document element holding one "unit" element with type
          // and identity attributes, which is exactly what load_node reads back.
          Document doc = impl.createDocument(null, "alvifen", null);

          // Create XML-File
          // Root of XML-File
          Element rootElement = doc.getDocumentElement();

          Element unitElement = doc.createElement("unit");
      unitElement.setAttribute("type", unit.getClass().getName());
      unitElement.setAttribute("identity", unit.getIdentity());

          unit.XMLDOMout(doc, unitElement);

          rootElement.appendChild(unitElement);

          // Create output-stream
          FileOutputStream fileWr = new FileOutputStream(file);

          myXmlHandler.serializeDocument(doc, fileWr);

        } catch (Exception e) {
      e.printStackTrace();
        }
    }


  /**
   * Reads a unit saved by save_node and attaches it below the selected unit. The steps follow
   * XMLDOMin: create the unit from its type, set its identity, add it to the model, then let it
   * parse its element.
   */
  public void load_node(SfxAction action) {
        ModelNode unit = null;
    try {

      ModelNode parentunit = (ModelNode)action.getArgument();

          File file = SfxFileDialog.getFile(".",
                                            "XML Dateien",
                                            new String[] {"xml"},
                                            0);

          XMLHandler myXMLHandler = new XMLHandler();
          Document doc = myXMLHandler.buildDocument(file);

          // Extract Alvifen-Root-Node of DOM-Document
          Element rootElement = (Element)doc.getElementsByTagName("alvifen").item(0);

          // Extract unit (=Child of Alvifen-Node)
          NodeList unitList = rootElement.getElementsByTagName("unit");

          // Extract first unit
          Element unitElements = (Element)unitList.item(0);

      String className = unitElements.getAttribute("type");

      // Here come the new Units
      unit = (ModelNode)Class.forName(className).newInstance();

      String ident = unitElements.getAttributeNode("identity").getValue();
      unit.setIdentity(ident);

      // Add the new Unit to the model, then move it below the selected unit
            addNode(unit);
      // Without a selected unit, the loaded unit stays where the one-argument addNode put it.
      if (parentunit != null) {
            addNode(parentunit, unit);
      }

          // Parse the new Unit
          unit.XMLDOMin(doc,unitElements);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  /**
   * Turns on the debug traces printed by the add, remove, selection and lookup methods.
   */
  public static void setDebug(boolean enabled) {
    debug = enabled;
  }
}
