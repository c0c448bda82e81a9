/*
 * Swing window where the user names the project, sets its package, ticks platforms and chooses
 * whether to include the quick-share module. setPlatforms and setResultHandler must be called
 * before show, which builds the window on the event thread. Pressing OK validates the input,
 * passes the choices to the handler, shows a completion message and exits the JVM. The checkbox at
 * index i stands for platNames[i], and the boolean array sent to the handler keeps that order.
 */
package cn.sharesdk.integhelper;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

/** 主界面框架 */
public class MainFrame implements ActionListener{

	JFrame frmSharesdk;
	private JCheckBox[] cbPlatforms;
	private String[] platNames;
	/**
	 * Number of checkboxes per grid row.
	 */
	private static final int LINE_SIZE = 4;
	/**
	 * Receives the choices on OK; when it is null, OK skips the work but still shows the
	 * completion message and exits.
	 */
	private ResultHandler handler;
	JTextField tfProjName;
	JTextField tfPckName;
	private JCheckBox cbIntegOks;

	/**
	 * Initialize the contents of the frame.
	 */
	final void initialize() {		
		// Counts grid rows, rounding up, and keeps only the rows beyond the eighth; each such row
		// adds 24 px to the window, the panel and the bottom controls. For 38 platforms, 38/4 = 9
		// remainder 2 gives 10 rows, and 10 - 8 = 2, so the window is 360 + 48 = 408 px high. Up
		// to 32 platforms add nothing.
		int lineCount = platNames.length / LINE_SIZE;
		if(platNames.length % LINE_SIZE > 0) lineCount++;
		lineCount -= 8;
		if(lineCount <= 0) lineCount = 0;
		
		frmSharesdk = new JFrame();
		frmSharesdk.getContentPane().setBackground(Color.WHITE);
		frmSharesdk.setTitle("ShareSDK");
		frmSharesdk.setBounds(0, 0, 480, 360 + (lineCount * 24));
		frmSharesdk.setLocationRelativeTo(null);
		frmSharesdk.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frmSharesdk.setResizable(false);
		// With a null layout every component is placed by absolute bounds, so the lineCount
		// offsets below are what move the lower controls down.
		frmSharesdk.getContentPane().setLayout(null);
		
		JLabel lblNewLabel = new JLabel("项目名称：");
		lblNewLabel.setBackground(Color.WHITE);
		lblNewLabel.setFont(new Font("宋体", Font.PLAIN, 14));
		lblNewLabel.setBounds(10, 10, 70, 22);
		frmSharesdk.getContentPane().add(lblNewLabel);
		
		tfProjName = new JTextField();
		tfProjName.setText("Sample");
		tfProjName.setFont(new Font("宋体", Font.PLAIN, 14));
		tfProjName.setBounds(80, 10, 384, 22);
		// On leaving the name field, the package field is overwritten with "cn.sharesdk." plus the
		// trimmed name, with tabs and newlines removed, in lower case; "MyApp" gives
		// "cn.sharesdk.myapp". Any package typed earlier is lost.
		tfProjName.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				String projName = tfProjName.getText();
				projName = projName.trim();
				projName = projName.replace("\t", "");
				projName = projName.replace("\n", "");
				String samplePckName = "cn.sharesdk." + projName;
				tfPckName.setText(samplePckName.toLowerCase(Locale.ENGLISH));
			}
		});
		frmSharesdk.getContentPane().add(tfProjName);
		
		JLabel label = new JLabel("项目包名：");
		label.setFont(new Font("宋体", Font.PLAIN, 14));
		label.setBackground(Color.WHITE);
		label.setBounds(10, 42, 70, 22);
		frmSharesdk.getContentPane().add(label);
		
		tfPckName = new JTextField();
		tfPckName.setText("cn.sharesdk.demo");
		tfPckName.setFont(new Font("宋体", Font.PLAIN, 14));
		tfPckName.setBounds(80, 42, 384, 22);
		// Cleans the typed package the same way, but without lower-casing or adding a prefix.
		tfPckName.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				String pckName = tfPckName.getText();
				pckName = pckName.trim();
				pckName = pckName.replace("\t", "");
				pckName = pckName.replace("\n", "");
				tfPckName.setText(pckName);
			}
		});
		frmSharesdk.getContentPane().add(tfPckName);
		
		JLabel lblNewLabel_1 = new JLabel("请勾选要集成的平台:");
		lblNewLabel_1.setFont(new Font("宋体", Font.PLAIN, 14));
		lblNewLabel_1.setBounds(10, 74, 140, 22);
		frmSharesdk.getContentPane().add(lblNewLabel_1);
		
		JPanel panel = new JPanel();
		panel.setBorder(new LineBorder(new Color(0, 0, 0)));
		panel.setBackground(Color.WHITE);
		panel.setBounds(10, 96, 454, 193 + (lineCount * 24));
		frmSharesdk.getContentPane().add(panel);
		
		GridBagLayout gbl_panel = new GridBagLayout();
		gbl_panel.columnWidths = new int[]{0, 0};
		gbl_panel.rowHeights = new int[]{0, 0};
		gbl_panel.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_panel.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		panel.setLayout(gbl_panel);
		
		// Every platform starts selected. Position i goes to column i % 4 and row i / 4, so index
		// 5 sits in row 1, column 1.
		cbPlatforms = new JCheckBox[platNames.length];
		for(int i = 0; i < platNames.length; i++) {
			cbPlatforms[i] = new JCheckBox(platNames[i]);
			cbPlatforms[i].setFont(new Font("宋体", Font.PLAIN, 14));
			cbPlatforms[i].setBackground(Color.WHITE);
			cbPlatforms[i].setSelected(true);
			GridBagConstraints gbc_cbPlatforms = new GridBagConstraints();
			gbc_cbPlatforms.gridx = i % LINE_SIZE;
			gbc_cbPlatforms.gridy = i / LINE_SIZE;
			gbc_cbPlatforms.anchor = GridBagConstraints.WEST;
			gbc_cbPlatforms.weightx = 1;
			panel.add(cbPlatforms[i], gbc_cbPlatforms);
		}
		
		cbIntegOks = new JCheckBox("集成快捷分享");
		cbIntegOks.setSelected(true);
		cbIntegOks.setBackground(Color.WHITE);
		cbIntegOks.setFont(new Font("宋体", Font.PLAIN, 14));
		cbIntegOks.setBounds(10, 295 + (lineCount * 24), 109, 22);
		frmSharesdk.getContentPane().add(cbIntegOks);
		
		JButton button = new JButton("确定");
		button.setFont(new Font("宋体", Font.PLAIN, 14));
		button.setBounds(371, 295 + (lineCount * 24), 93, 23);
		// These action commands are what actionPerformed switches on.
		button.setActionCommand("ok");
		button.addActionListener(this);
		frmSharesdk.getContentPane().add(button);
		
		JButton button_1 = new JButton("全选");
		button_1.setFont(new Font("宋体", Font.PLAIN, 14));
		button_1.setBounds(125, 295 + (lineCount * 24), 63, 23);
		button_1.setActionCommand("checkAll");
		button_1.addActionListener(this);
		frmSharesdk.getContentPane().add(button_1);
		
		JButton button_2 = new JButton("全消");
		button_2.setFont(new Font("宋体", Font.PLAIN, 14));
		button_2.setBounds(190, 295 + (lineCount * 24), 63, 23);
		button_2.setActionCommand("cancelAll");
		button_2.addActionListener(this);
		frmSharesdk.getContentPane().add(button_2);
	}

	/**
	 * Launch the application.
	 */
	public void show() {
		// initialize runs on the event dispatch thread; platNames must already be set, or it fails
		// with a NullPointerException that is rethrown there.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					initialize();
					frmSharesdk.setVisible(true);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}
	
	public void setPlatforms(String[] platNames) {
		this.platNames = platNames;
	}
	
	public void setResultHandler(ResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// OK refuses to go on when no platform is ticked or the project name is blank; the package
		// name is not checked.
		if("ok".equals(e.getActionCommand())) {
			boolean[] selectedPlatform = new boolean[cbPlatforms.length];
			boolean noSelected = true;
			for(int i = 0; i < cbPlatforms.length; i++) {
				selectedPlatform[i] = cbPlatforms[i].isSelected();
				if(selectedPlatform[i]) {
					noSelected = false;
				}
			}
			if(noSelected) {
				JOptionPane.showMessageDialog(frmSharesdk, "请至少选择一个社交平台");
				return;
			}
			if(tfProjName.getText().trim().length() == 0) {
				JOptionPane.showMessageDialog(frmSharesdk, "请输入项目名称");
				return;
			}

			if(handler != null) {
				// The handler runs synchronously on the event thread with the window hidden; an
				// exception from it skips the message and the exit.
				frmSharesdk.setVisible(false);
				handler.onResult(tfProjName.getText(), 
						tfPckName.getText(), 
						cbIntegOks.isSelected(), 
						selectedPlatform);
			}
			String message = "集成Share SDK所需的文件已经复制到目录“" + tfProjName.getText() + "”中，请复制其中的文件到您的项目中覆盖";
			// The dialog is modal, so the JVM exits only after the user dismisses it.
			JOptionPane.showMessageDialog(frmSharesdk, message);
			System.exit(0);
		} else if("checkAll".equals(e.getActionCommand())) {
			// Loops to platNames.length, which equals cbPlatforms.length because initialize sized
			// the array from it.
			for(int i = 0; i < platNames.length; i++) {
				cbPlatforms[i].setSelected(true);
			}
		} else if("cancelAll".equals(e.getActionCommand())) {
			for(int i = 0; i < platNames.length; i++) {
				cbPlatforms[i].setSelected(false);
			}
		}
	}
}
