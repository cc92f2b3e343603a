package de.alvifen.javaHandler.test;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.PopupFactory;
import javax.swing.UIManager;

/**
 * One frame serves as the single listener for every button; actionPerformed tells the buttons
 * apart by their action command, which defaults to the button's label.
 */
public class MySwingButton extends JFrame implements ActionListener {

    /**
     * Platform line separator, used for both console and text-area output.
     */
    private static final String LF = System.getProperty("line.separator");
    JTextArea ta;
    /**
     * Held as a double, so the text area shows values like "Zähler =3.0", and results from SQRT
     * can make it non-integral.
     */
    double zaehler;
    String erg;
    TestCFunction nativeFunctions;
    boolean fertig;

    public MySwingButton() {
        super("Swing Buttons");

        // Variablen initialisieren
        nativeFunctions = new TestCFunction();
        fertig          = false;

        // Ausgabe auf die Standard-Ausgabe
        System.out.println("Fenster wird aufgebaut..." + LF);

        // Inhaltsbereich der Hauptebene des Fensters holen
        Container contentPane = getContentPane();

        // Panel mit Buttons
        JPanel buttonPanel = new JPanel();

        // Buttonn „Inc“
        JButton b1 = new JButton("Inc");                // Button mit Text
        // Every button registers this frame as its listener, so each label must match a string
        // tested in actionPerformed.
        b1.addActionListener(this);                     // Assoz. Aktionsobjekt
        b1.setToolTipText("Vergrössert den Zähler um eins.");  // ToolTip
        buttonPanel.add(b1);                            // Button ins Panel

        // Buttonn „Dec“
        JButton b2 = new JButton("Dec");                // Button mit Text
        b2.addActionListener(this);                     // Assoz. Aktionsobjekt
        b2.setToolTipText("Verringert den Zähler um eins.");  // ToolTip
        buttonPanel.add(b2);                            // Button ins Panel

        // Buttonn „Zähler“
        JButton b3 = new JButton("Zähler");             // Button mit Text
        b3.addActionListener(this);                     // Assoz. Aktionsobjekt
        b3.setToolTipText("Gibt den Zähler aus.");      // ToolTip
        buttonPanel.add(b3);                            // Button ins Panel

        // Buttonn „Reset“
        JButton b6 = new JButton("Reset");              // Button mit Text
        b6.addActionListener(this);                     // Assoz. Aktionsobjekt
        b6.setToolTipText("Setzt den Zähler auf 0.");   // ToolTip
        buttonPanel.add(b6);                            // Button ins Panel

        // Buttonn „x2“
        JButton b7 = new JButton("x2");                // Button mit Text
        b7.addActionListener(this);                     // Assoz. Aktionsobjekt
        b7.setToolTipText("Zähler mal 2.");             // ToolTip
        buttonPanel.add(b7);                            // Button ins Panel

        // Buttonn „Un-/Gerade?“
        JButton b4 = new JButton("Un-/Gerade?");        // Button mit Text
        b4.addActionListener(this);                     // Assoz. Aktionsobjekt
        b4.setToolTipText("Prüft ob der Zähler gerade oder ungerade ist."); // ToolTip

        buttonPanel.add(b4);                            // Button ins Panel

        // Buttonn „SQRT“
        JButton b8 = new JButton("SQRT");               // Button mit Text
        b8.addActionListener(this);                     // Assoz. Aktionsobjekt
        b8.setToolTipText("Wurzel von Zähler");         // ToolTip

        buttonPanel.add(b8);                            // Button ins Panel

        // Buttonn „Hilfe“
        JButton b5 = new JButton("Hilfe");              // Button mit Text
        b5.addActionListener(this);                     // Assoz. Aktionsobjekt
        b5.setToolTipText("Anzeigen der Hilfedatei.");  // ToolTip
        buttonPanel.add(b5);                            // Button ins Panel

        // Buttonn „Exit“
        JButton b9 = new JButton("Exit");               // Button mit Text
        b9.addActionListener(this);                     // Assoz. Aktionsobjekt
        b9.setToolTipText("Beendet das Programm");      // ToolTip
        buttonPanel.add(b9);                            // Button ins Panel

        // Einen leeren Rahmen setzen
        buttonPanel.setBorder(BorderFactory.createCompoundBorder());

        // Buttons oben des Inhaltsbereich platzieren
        contentPane.add(buttonPanel, BorderLayout.NORTH);

        // Ausgabebereich in einer JScrollPane
        ta = new JTextArea("Fensteraufbau." + LF, 10, 30);
        // Without wrapping, long lines scroll sideways inside the scroll pane instead of breaking.
        ta.setLineWrap(false);
        ta.setWrapStyleWord(false);
        ta.setEditable(false);
        ta.setToolTipText("Ausgabebereich (nicht editierbar)");

        // ScrollPane mit TextArea direkt im Konstruktor
        JScrollPane paneAusgabe = new JScrollPane(ta);

        // ScrollPane im Inhaltsbereich platzieren
        contentPane.add(paneAusgabe, BorderLayout.CENTER);

        // Lister-Objekt um beim Schliessen des Fensters
        // die Laufzeit in jedem Fall zu beenden.
        // Anonyme innere Klasse
        this.addWindowListener(new WindowAdapter() {
            // Closing the window always ends the JVM through System.exit, even if other non-daemon
            // threads are still running.
            public void windowClosing(WindowEvent e) {

                // Schliessen
                setVisible(false);
                dispose();
                System.exit(0);
            }
        });

        // Zähler initialisieren
        zaehler = 0;

        // TextArea erstmal initialisieren
        ta.append("Mit dieser Anwendiung können Sie" + LF);
        ta.append("einen Zähler um 1 erhöhen oder verringern." + LF);
        // The counter is still 0 here, so this line reads "Zaehler =0.0".
        ta.append("Der Anfangszustand ist:" + LF + "Zaehler =" + zaehler + LF);

        // Ausgabe auf die Standard-Ausgabe (Command-Prompts)
        System.out.println("Fensterinhalt ist Zusammengestellt." + LF);
    }

    /**
     * Dispatches on the button label; renaming a button without changing its string here leaves
     * that button doing nothing.
     */
    public void actionPerformed(ActionEvent e) {

        // ActionCommand holen
        String tmp = e.getActionCommand();

        // Mit if (else) entscheiden welcher Button gedrückt wurde
        if (tmp.equals("Inc")) {
            // Zähler +1
            zaehler += 1;
            ta.append("Zähler +1" + LF);
        } // End if
        else

            if (tmp.equals("Dec")) {
                // Zähler -1
                zaehler -= 1;
                ta.append("Zähler -1" + LF);
            } // End else-if
            else

                // Prüfung auf zaehler Button
                if (tmp.equals("Zähler")) {
                    // Only prints the counter and leaves it unchanged.
                    ta.append("Zähler =" + zaehler + LF);
                } // End else-if
                else

                    // Prüfung auf Exit Button
                    if (tmp.equals("Exit")) {
                        // Schliessen
                        setVisible(false);
                        // Unlike closing the window, this path disposes the frame without calling
                        // System.exit.
                        dispose();
                    } // End else-if
                    else

                        // Prüfung auf Reset Button
                        if (tmp.equals("Reset")) {
                            zaehler = 0;
                            ta.append("Zähler =" + zaehler + LF);
                        } // End else-if
                        else

                            // Prüfung auf x2 Button
                            if (tmp.equals("x2")) {
                                // Starting from 0 the value stays 0; repeated doubling of a double
                                // ends at Infinity rather than wrapping.
                                zaehler *= 2;
                                ta.append("Zähler x 2" + LF);
                            } // End else-if
                            else

                                // Prüfung auf Hilfe Button
                                if (tmp.equals("Hilfe")) {

                                } // End else-if
                                else

                                    // Prüfung auf x2 Button
                                    if (tmp.equals("x2")) {
                                        zaehler *= 2;
                                        ta.append("Zähler x 2" + LF);
                                    } // End else-if
                                    else

                                        // Prüfung auf Gerade Button
                                        if (tmp.equals("Un-/Gerade?")) {
                                            // The native result is appended as is; a null return
                                            // would print as "null".
                                            erg = nativeFunctions.ersteCFunktion(zaehler);
                                            ta.append(erg + LF);
                                        } // End else-if
                                        else
                                            // Prüfung auf SQRT Button
                                            if (tmp.equals("SQRT")) {
                                                // Only non-negative values reach the native call,
                                                // and the counter is replaced by its result, e.g. 2
                                                // becomes about 1.414.
                                                if (zaehler >= 0) {
                                                    zaehler = nativeFunctions.zweiteCFunktion(zaehler);
                                                    ta.append("Wurzel von Zähler." + LF);
                                                } // End if
                                                else {
                                                    ta.append("Es können keine negativen Zahlen mit" + LF);
                                                    ta.append("der Funktion SQRT verarbeitet werden!!" + LF);
                                                } // End else
                                            } // End else-if

        // ScrollPane nachziehen
        ta.setCaretPosition(ta.getText().length());
    }

    /**
     * With no String[] parameter, the JVM cannot launch this as an entry point; it has to be
     * called as MySwingButton.main().
     */
    public static void main() {

        // Windows Look and Feel setzen
        try {
            // This look and feel exists only on some platforms; if loading fails, the message is
            // printed and the default look and feel remains.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        }
        catch (Exception exc) {
            System.err.println("Error loading Look&Feel: " + exc);
        }

        // Neue gemeinsame PopupFactory setzen
        PopupFactory.setSharedInstance(new PopupFactory());

        // Fenster erzeugen
        MySwingButton gui = new MySwingButton();

        // Fenster positionieren / Grösse setzen
        gui.setLocation(200, 100);
        // Sizes the frame to its preferred size, which comes mainly from the 10 by 30 text area
        // and the button row; the location set above is kept.
        gui.pack();

        // Fenster anzeigen
        gui.setVisible(true);

        // In die Standard-Fehlerausgabe
        System.err.println("Dies ist ein Fehlertext" + LF);

        // Die Statische main Methode ist fertig. Trotzdem wird der Ablauf
        // fortgesetzt, da es einen Rahmen (JFrame gui) gibt

    }
}
