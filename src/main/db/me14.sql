-- The asset database me14.s3db (version 14), built from this file during the build.
-- Tables and columns are those the app's queries name; the rows are an invented sample set.
CREATE TABLE LOC_State (StateID INTEGER PRIMARY KEY, StateName TEXT);
CREATE TABLE LOC_District (DistrictID INTEGER PRIMARY KEY, DistrictName TEXT, StateID INTEGER);
CREATE TABLE LOC_City (CityID INTEGER PRIMARY KEY, CityName TEXT, DistrictID INTEGER);
CREATE TABLE MST_Zone (ZoneID INTEGER PRIMARY KEY, ZoneName TEXT);
CREATE TABLE MST_CollegeType (CollegeTypeID INTEGER PRIMARY KEY, CollegeTypeName TEXT);
CREATE TABLE MST_University (UniversityID INTEGER PRIMARY KEY, UniversityName TEXT, UniversityShortName TEXT,
  Address TEXT, Website TEXT, Email TEXT, Phone TEXT, UniversityType TEXT);
CREATE TABLE INS_College (CollegeID INTEGER PRIMARY KEY, CollegeName TEXT, CollegeShortName TEXT, CollegeUrlName TEXT,
  CollegeProperName TEXT, CityID INTEGER, Fees TEXT, Hostel TEXT, Address TEXT, Phone TEXT, Website TEXT, Email TEXT,
  CollegeTypeID INTEGER, UniversityID INTEGER);
CREATE TABLE INS_Branch (BranchID INTEGER PRIMARY KEY, BranchShortName TEXT, BranchName TEXT, BranchProperName TEXT,
  Sequence INTEGER);
CREATE TABLE INS_Cutoff (CutoffID INTEGER PRIMARY KEY, CollegeID INTEGER, BranchID INTEGER,
  SpecializationShortName TEXT, Specialization TEXT, Shift INTEGER, Intake TEXT, Vacant TEXT,
  OpenRank INTEGER, SebcRank INTEGER, SCRank INTEGER, STRank INTEGER, EWSRank INTEGER);
CREATE TABLE MST_AppTitle (AppTitleID INTEGER PRIMARY KEY, AppName TEXT, ScreenName TEXT, Title TEXT, SubTitle TEXT,
  Remarks TEXT);
CREATE TABLE MST_Disclaimer (DisclaimerID INTEGER PRIMARY KEY, DisclaimerText TEXT);
CREATE TABLE MST_HTML (HTMLID INTEGER PRIMARY KEY, HTMLName TEXT, HTMLValue TEXT);
CREATE TABLE Scholarship (ScholarshipID INTEGER PRIMARY KEY, ScholarshipName TEXT);
CREATE TABLE BankBranch (BankBranchID INTEGER PRIMARY KEY, BankBranchName TEXT, City TEXT, Address TEXT);
CREATE TABLE HelpCenter (HelpCenterID INTEGER PRIMARY KEY, HelpCenterName TEXT, CollegeID INTEGER, Address TEXT,
  City TEXT);
CREATE TABLE MST_AppVersion (AppVersionID INTEGER PRIMARY KEY, AppVersion INTEGER);

INSERT INTO LOC_State VALUES (1, 'Gujarat');
INSERT INTO LOC_District VALUES (1, 'Ahmedabad', 1), (2, 'Vadodara', 1), (3, 'Surat', 1);
INSERT INTO LOC_City VALUES (1, 'Ahmedabad', 1), (2, 'Vadodara', 2), (3, 'Surat', 3);
INSERT INTO MST_Zone VALUES (1, 'Central'), (2, 'South');
INSERT INTO MST_CollegeType VALUES (1, 'Gov.'), (2, 'Self-Finance');
INSERT INTO MST_University VALUES
  (1, 'Western Technological University', 'WTU', 'University Road, Ahmedabad', 'www.wtu.example', 'info@wtu.example', '0790000001', 'State'),
  (2, 'Tapi Valley University', 'TVU', 'Ring Road, Surat', 'www.tvu.example', 'office@tvu.example', '0261000002', 'Private');
INSERT INTO INS_College VALUES
  (1, 'Government Engineering College, Ahmedabad', 'GEC Ahmedabad', 'gecahmedabad', 'GEC, Ahmedabad', 1, '1500', 'Yes',
   'Sector 7, Ahmedabad', '0790000101', 'www.gecahmedabad.example', 'principal@gecahmedabad.example', 1, 1),
  (2, 'Shree Ram Institute of Technology, Vadodara', 'SRIT Vadodara', 'sritbaroda', 'SRIT, Vadodara', 2, '75000', 'No',
   'Old Padra Road, Vadodara', NULL, 'www.srit.example', NULL, 2, 1),
  (3, 'Sardar Institute of Engineering, Surat', 'SIE Surat', 'siesurat', 'SIE, Surat', 3, NULL, 'Yes',
   'Athwa Lines, Surat', '0261000103', NULL, 'admin@sie.example', 2, 2),
  (4, 'Government PG Centre, Vadodara', 'GPC Vadodara', 'gpcbaroda', 'GPC, Vadodara', 2, '1500', 'Yes',
   'Karelibaug, Vadodara', '0265000104', 'www.gpc.example', 'gpc@gpc.example', 1, 2);
INSERT INTO INS_Branch VALUES
  (7, 'CO', 'Computer Engineering', 'Computer', 1),
  (6, 'CE', 'Civil Engineering', 'Civil', 2),
  (9, 'EE', 'Electrical Engineering', 'Electrical', 3),
  (19, 'ME', 'Mechanical Engineering', 'Mechanical', 4),
  (11, 'EC', 'Electronics and Communication', 'EC', 5);
INSERT INTO INS_Cutoff VALUES
  (1, 1, 7, 'Computer Engg.', 'Computer Engineering', 1, '18', '2', 120, 340, 900, 1500, 200),
  (2, 2, 7, 'Computer Engg.', 'Computer Engineering', 1, '24', NULL, 450, 800, 9999999, 9999999, 600),
  (3, 2, 7, 'Software Engg.', 'Software Engineering', 2, '18', '5', 700, 1100, 2100, 9999999, 900),
  (4, 3, 7, 'Software Engg.', 'Software Engineering', 1, '9', '0', 1300, 1800, 3000, 3500, 1400),
  (5, 1, 6, 'Structural Engg.', 'Structural Engineering', 1, '18', '0', 200, 500, 1100, 1800, 300),
  (6, 4, 6, 'Structural Engg.', 'Structural Engineering', 1, '12', '3', 600, 900, 1600, 2500, 750),
  (7, 3, 6, 'Transportation Engg.', 'Transportation Engineering', 1, '9', '9', 9999999, 9999999, 9999999, 9999999, 9999999),
  (8, 1, 9, 'Power Systems', 'Electrical Power Systems', 1, '18', '1', 250, 600, 1300, 2000, 350),
  (9, 4, 9, 'Power Electronics', 'Power Electronics and Drives', 2, '9', '4', 900, 1400, 2600, 3300, 1100),
  (10, 2, 19, 'Thermal Engg.', 'Thermal Engineering', 1, '18', '6', 800, 1200, 2400, 3100, 1000),
  (11, 1, 19, 'Thermal Engg.', 'Thermal Engineering', 2, '9', '0', 300, 700, 1400, 2100, 400),
  (12, 3, 19, 'CAD/CAM', 'Computer Aided Design and Manufacturing', 1, '9', '2', 1500, 2000, 9999999, 9999999, 1700),
  (13, 1, 11, 'VLSI', 'VLSI Design', 1, '18', '3', 180, 420, 1000, 1700, 260),
  (14, 4, 11, 'Communication Systems', 'Communication Systems Engineering', 1, '12', '2', 650, 1000, 1900, 2700, 800);
INSERT INTO MST_AppTitle VALUES
  (1, 'ME', 'All Closing', 'Closing Ranks', 'Last year''s closing rank of each branch: OPEN, SEBC, SC, ST, EWS', NULL),
  (2, 'ME', 'Cutoff Result', 'Cutoff Result', 'Last year''s closing rank at or beyond your merit number', NULL);
INSERT INTO MST_Disclaimer VALUES (1, '<p>The details in this app are compiled from public admission notices and are given for information only. Check every detail with the admission committee before you act on it.</p>');
INSERT INTO MST_HTML VALUES
  (1, 'keydates', '<h3>Key Dates</h3><p>Online registration: 1 June to 20 June.</p><p>Merit list: 28 June.</p>'),
  (2, 'meritunderstanding', '<h3>Merit Understanding</h3><p>The merit number is your rank in the state merit list; a lower number is better.</p>'),
  (3, 'faq', '<h3>FAQ</h3><p><b>Who can apply?</b> Graduates in engineering or technology.</p>');
INSERT INTO Scholarship VALUES (1, 'GATE Stipend'), (2, 'State Merit Scholarship');
INSERT INTO BankBranch VALUES
  (1, 'Co-operative Bank, Navrangpura', 'Ahmedabad', 'Navrangpura, Ahmedabad'),
  (2, 'National Bank, Maninagar', 'Ahmedabad', 'Maninagar, Ahmedabad'),
  (3, 'National Bank, Alkapuri', 'Vadodara', 'Alkapuri, Vadodara');
INSERT INTO HelpCenter VALUES
  (1, 'GEC Ahmedabad Help Centre', 1, 'Sector 7, Ahmedabad', 'Ahmedabad'),
  (2, 'SIE Surat Help Centre', 3, 'Athwa Lines, Surat', 'Surat'),
  (3, 'Surat Cyber Centre', 3, 'Ring Road, Surat', 'Surat');
INSERT INTO MST_AppVersion VALUES (1, 12);
