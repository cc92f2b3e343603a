package de.alvifen.module.costBalance.graphicEvaluation;

import de.alvifen.module.costBalance.costUnits.CostUnit;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.data.general.DefaultPieDataset;

/**
 * Grafische Auswertung: die gesammelten Kosten einer CostUnit als Tortendiagramm in einem
 * eigenen Fenster. Diagramm und Datensatz werden an der Unit abgelegt; ein dynamisches
 * Diagramm, das schon offen ist, wird bei jedem Ereignis der dynamischen Berechnung
 * mit den neuen Kosten nachgefuehrt.
 */
public class GraphicCharts {

	/**
	 * @param costData Bezeichnung (String) -> Betrag (Integer)
	 * @param unit die ausgewertete CostUnit
	 * @param title Titel des Diagramms
	 * @param dynamic Kosten der dynamischen Berechnung
	 * @param fixedInvest statisch: fixe Anschaffungskosten statt variabler Kosten
	 */
	public GraphicCharts(Hashtable costData, final CostUnit unit, String title, boolean dynamic, boolean fixedInvest) {
		DefaultPieDataset dataset = dynamic ? unit.getDynamicLinkedDataset() : null;
		boolean open = dataset != null;
		if (!open)
			dataset = new DefaultPieDataset();
		for (Enumeration keys = costData.keys(); keys.hasMoreElements();) {
			String key = (String) keys.nextElement();
			dataset.setValue(key, new Integer(costData.get(key).toString()));
		}
		if (open) {
			unit.getDynamicLinkedChart().setTitle(title);
			return;
		}
		JFreeChart chart = ChartFactory.createPieChart(title, dataset, true, true, false);
		if (dynamic) {
			unit.setDynamicLinkedChart(chart);
			unit.setDynamicLinkedDataset(dataset);
		} else {
			unit.setStaticLinkedChart(chart);
			unit.setStaticLinkedDataset(dataset);
		}
		String kind = dynamic ? "dynamisch" : (fixedInvest ? "statisch fix" : "statisch variabel");
		ChartFrame frame = new ChartFrame(unit.getName() + " (" + kind + ")", chart);
		if (dynamic)
			// ein geschlossenes dynamisches Diagramm wird nicht mehr nachgefuehrt, das naechste oeffnet neu
			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					unit.setDynamicLinkedChart(null);
					unit.setDynamicLinkedDataset(null);
				}
			});
		frame.pack();
		frame.setVisible(true);
	}
}
