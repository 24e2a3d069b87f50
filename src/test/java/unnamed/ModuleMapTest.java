package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Serialio.SerialConfig;
import Serialio.SerialPortLocal;

import com.jidesoft.swing.JideSwingUtilities;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.Test;

import unnamed.ChildRowsTableModel.ChildColumn;
import unnamed.TerminalTableModel.TerminalColumn;

/**
 * The module list, its Modbus addresses and the browse table's models for rails served by the
 * device stand-in. Addresses are worked out by hand from ModbusMap's rules.
 */
class ModuleMapTest {

	private static final int NAME = TerminalColumn.ModuleName.ordinal();
	private static final int RANGE = TerminalColumn.ModbusRange.ordinal();
	private static final int OUT = TerminalColumn.OutputBytes.ordinal();

	/** Connects as ProtosXPanel.connect does. */
	private static ModuleMap connect(String portName, String rail) throws Exception {
		System.setProperty("serialio." + portName + ".rail", rail);
		SerialConfig config = new SerialConfig(portName);
		config.setBitRate(8);
		config.setParity(2);
		SerialPortLocal port = new SerialPortLocal(config);
		port.setTimeoutRx(1000);
		ModuleMap map = new ModuleMap(port);
		assertTrue(map.buildMap());
		return map;
	}

	/** Shows the map as ConfigTable.setModule does. */
	private static TerminalTableModel table(ModuleMap map) {
		TerminalTableModel model = new TerminalTableModel();
		model.setHierarchy(map);
		return model;
	}

	/** The register view that a child row's spanned cell shows. */
	private static TableModel registers(ChildRowsTableModel child, ChildColumn direction) {
		RegisterTablePanel panel = (RegisterTablePanel) child.getValueAt(1, direction.ordinal());
		return ((JTable) JideSwingUtilities.getFirstChildOf(JTable.class, panel)).getModel();
	}

	@Test
	void modbusTcpRailShowsEachModulesRangesAndPoints() throws Exception {
		// DI8, DO8, DI8+DO8, AI4, AI8 (two rail entries), AO4, then the bus end terminal.
		TerminalTableModel model = table(connect("MMT1", "2328:235a,8801,8802,8800,0d4c,0d50,1148"));
		assertEquals(8, model.getRowCount());
		assertEquals("PX-TCP1", model.getValueAt(0, NAME));
		assertEquals("PX-318", model.getValueAt(5, NAME));
		assertEquals("PX-901", model.getValueAt(7, NAME));
		assertEquals("N/A", model.getValueAt(0, RANGE));
		// Input registers take two addresses each (0..7, 8..23) and push the outputs from 2048 to
		// 2072; packed bits start after twice all 16 registers: 32 and 2048 + 32.
		assertEquals("100001-100008  400033:0-400033:7  ", model.getValueAt(1, RANGE));
		assertEquals("000001-000008  402081:0-402081:7  ", model.getValueAt(2, RANGE));
		assertEquals("100009-100016  400033:8-400033:15  000009-000016  402081:8-402081:15  ",
				model.getValueAt(3, RANGE));
		assertEquals("300009-300024  400009-400024  ", model.getValueAt(5, RANGE));
		assertEquals("402073-402080  ", model.getValueAt(6, RANGE));

		assertNull(model.getChildValueAt(0));
		PointTableModel points = (PointTableModel) model.getChildValueAt(4);
		assertEquals(16, points.getRowCount());
		assertEquals(2, points.getValueAt(2, 0));
		assertEquals("300003", points.getValueAt(2, 2));
		assertEquals("Status, function 4", points.getValueAt(2, 3));
		assertEquals("400002", points.getValueAt(9, 2));
		assertEquals("Data,   function 3", points.getValueAt(9, 3));
	}

	@Test
	void zeroBasedAddressingChangesTheAddressesShown() throws Exception {
		TerminalTableModel model = table(connect("MMT2", "2328:238c,8801"));
		ModuleKey.setOneBased(false);
		try {
			assertEquals("100000-100007  400000:0-400000:7  ", model.getValueAt(1, RANGE));
			assertEquals("100000", ((PointTableModel) model.getChildValueAt(1)).getValueAt(0, 2));
		} finally {
			ModuleKey.setOneBased(true);
		}
		assertEquals("100001-100008  400001:0-400001:7  ", model.getValueAt(1, RANGE));
	}

	@Test
	void modbusRtuRailUsesTheLegacyLayout() throws Exception {
		// DI4, AI4, AO2, DO4: one address per register, outputs from 2048, packed bits after the
		// input registers (4) and after the output registers (2048 + 2).
		TerminalTableModel model = table(connect("MMT3", "1cb6,8401,0d7e,0fb6,8402"));
		assertEquals("PX-MOD", model.getValueAt(0, NAME));
		assertEquals("100001-100004  400005:0-400005:3  ", model.getValueAt(1, RANGE));
		assertEquals("300001-300004  400001-400004  ", model.getValueAt(2, RANGE));
		assertEquals("402049-402050  ", model.getValueAt(3, RANGE));
		assertEquals("000001-000004  402051:0-402051:3  ", model.getValueAt(4, RANGE));
		PointTableModel points = (PointTableModel) model.getChildValueAt(2);
		assertEquals(8, points.getRowCount());
		assertEquals("300002", points.getValueAt(1, 2));
		assertEquals("Data,   function 4", points.getValueAt(1, 3));
	}

	@Test
	void etherNetIpRailMapsWordsThenBits() throws Exception {
		// Register modules go first after the coupler's two words: AI4 takes words 3..10, AO4
		// 11..18; then bits: DI8 and the inputs of DI8+DO8 fill word 19, DI16 word 20; DO8 and the
		// outputs of DI8+DO8 fill output word 19.
		ModuleMap map = connect("MMT4", "2328:235f,0d4c,8801,8802,8800,9001,1134");
		TerminalTableModel model = table(map);
		assertTrue(map.isEip());
		assertEquals(20, map.getInputMapSize());
		assertEquals(19, map.getOutputMapSize());
		assertEquals("4", model.getValueAt(0, RANGE));
		assertEquals("16", model.getValueAt(1, RANGE));
		assertEquals("1", model.getValueAt(2, RANGE));
		assertEquals("N/A", model.getValueAt(2, OUT));
		assertEquals("1", model.getValueAt(4, OUT));
		assertEquals("2", model.getValueAt(5, RANGE));

		ChildRowsTableModel coupler = (ChildRowsTableModel) model.getChildValueAt(0);
		assertEquals(4, coupler.getRowCount());
		assertEquals("STATUS 3", registers(coupler, ChildColumn.BytesIn).getValueAt(3, 1));

		ChildRowsTableModel analog = (ChildRowsTableModel) model.getChildValueAt(1);
		assertEquals(16, analog.getValueAt(0, ChildColumn.BytesIn.ordinal()));
		TableModel in = registers(analog, ChildColumn.BytesIn);
		assertEquals(9, in.getRowCount());
		assertEquals("DATA", in.getValueAt(2, 1));
		assertEquals(4, in.getValueAt(2, 2));
		assertEquals("*Reserved", registers(analog, ChildColumn.BytesOut).getValueAt(0, 0));

		assertEquals("1 / 2 bytes", ((ChildRowsTableModel) model.getChildValueAt(2)).getValueAt(0, 1));
		// DI8+DO8 lists its inputs, then its outputs; the outputs' view starts 8 entries on.
		TableModel out = registers((ChildRowsTableModel) model.getChildValueAt(4), ChildColumn.BytesOut);
		assertEquals("Bit", out.getValueAt(0, 2));
		assertEquals(19, out.getValueAt(8, 1));
		assertEquals(16, out.getValueAt(8, 2));
		TableModel di16 = registers((ChildRowsTableModel) model.getChildValueAt(5), ChildColumn.BytesIn);
		assertEquals(20, di16.getValueAt(1, 1));
		assertEquals(1, di16.getValueAt(1, 2));

		// Each DI8+DO8 fills input bits, then output bits: both maps end at word 3.
		ModuleMap mixed = connect("MMT6", "2328:235f,8800,8800");
		assertEquals(3, mixed.getInputMapSize());
		assertEquals(3, mixed.getOutputMapSize());
		// On a rail long enough for the sort to merge runs, the 17 AO4 still go first and take
		// words 3..138; the bits of the 17 DI8 follow in words 139..147.
		ModuleMap longRail = connect("MMT7", "2328:235f" + ",8801,1134".repeat(17));
		assertEquals(147, longRail.getInputMapSize());
		assertEquals(138, longRail.getOutputMapSize());
	}

	@Test
	void unknownSignatureRaisesTheUnrecognizedModuleFlagAndHidesAddresses() throws Exception {
		ModuleMap map = connect("MMT5", "2328:235a,8801,abcd");
		assertTrue(map.hasUnrecognizedModule());
		TerminalTableModel model = table(map);
		assertEquals("<html><b>Unknown</html>", model.getValueAt(2, NAME));
		assertNull(model.getValueAt(1, RANGE));
		assertFalse(model.isExpandable(1));
	}
}
